/*
 * Category values: Tire, Tube, Alloy_Wheel or Other_Retail.
 */
package persistence.entity;

public enum Category {

    Tire, Tube, Alloy_Wheel, Other_Retail
}
