/*
 * Base for the model beans: it holds a numeric code, a message and a success flag that every
 * subclass inherits.
 */
package com.online.store.mystore.model;

public class BaseBean
{
    public int code;
    public String message;
    public boolean success;
}
