/*
 * Declares a class with no fields or methods.
 */
package com.weltevex.liondistrict3233c.districtconnect.user_interface.adapters;

public class NotificationRoom {
}
