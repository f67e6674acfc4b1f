/*
 * Declares an empty public class with no fields or methods.
 */
package com.weltevex.liondistrict3233c.district.retroresponse;

public class dummy {
}
