package com.weltevex.liondistrict3233c.club.utils;

/**
 * Service_ActivityFragment's constructor creates one; nothing reads it, so it has no members.
 */
public class SetActionIconSize {
}
