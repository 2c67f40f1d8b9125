/*
 * Declares an empty public class with no fields or methods.
 */
package com.yx.talk.callerinfo.service;

public class ServicePlaceholder {}
