/*
 * Declares an empty abstract generic class; T has no members here.
 */
package com.weltevex.liondistrict3233c.district.retrofitmain;

public abstract class BaseCallback<T> {
}
