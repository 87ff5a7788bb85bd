/*
 * Declares an empty class with no fields or methods.
 */
package com.miravia.travel.adapter;

public class TicketAdapter {
}
