/*
 * Callers get back exactly the string they pass, null included.
 */
package com.drasatix.bangla.kidsstory;

/**
 * Stands in for the cipher that hides the app's stored story bodies. It holds no working decoder:
 * it hands the stored text back as it is, and the sample database stores its bodies plain.
 */
public class MyEncryption {

	public static String decrypt(String stored) {
		return stored;
	}
}
