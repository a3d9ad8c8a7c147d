/*
 * Reuses the order and tn fields of IndoorBarOrderType unchanged, adding nothing.
 */
package com.torvolio.gqt1872.modeltype;

public class CourseOrderType extends IndoorBarOrderType {
}
