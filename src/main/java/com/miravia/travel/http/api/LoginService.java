/*
 * Declares an empty interface with no endpoints, methods or constants.
 */
package com.miravia.travel.http.api;

public interface LoginService {
}
