/*
 * Declares an empty TicketConfirmActivity class with no members or behavior.
 */
package com.miravia.travel.activitys;

public class TicketConfirmActivity {}
