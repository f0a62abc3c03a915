/*
 * Cash movement kinds: Recieve or Transfer.
 */
package persistence.entity;

public enum CashTransferType {

    Recieve, Transfer
}
