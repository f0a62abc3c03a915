/*
 * Tube type values: Tube_Less, Tube_Embed or NA.
 */
package persistence.entity;

public enum TubeType {

    Tube_Less, Tube_Embed, NA
}
