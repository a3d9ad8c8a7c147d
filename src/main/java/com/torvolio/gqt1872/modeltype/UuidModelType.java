/*
 * Adds nothing to BaseModelType, so only result and message are read.
 */
package com.torvolio.gqt1872.modeltype;

public class UuidModelType extends BaseModelType {
}
