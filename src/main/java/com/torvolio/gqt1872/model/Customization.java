/*
 * An empty class with no fields or methods.
 */
package com.torvolio.gqt1872.model;

public class Customization {
}
