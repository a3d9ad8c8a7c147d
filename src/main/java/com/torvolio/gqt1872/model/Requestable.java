/*
 * Serializable type with no members; an instance carries no state of its own.
 */
package com.torvolio.gqt1872.model;

import java.io.Serializable;

public class Requestable implements Serializable {

	private static final long serialVersionUID = 1L;
}
