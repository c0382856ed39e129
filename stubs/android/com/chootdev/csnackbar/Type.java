/*
 * Stands in for the csnackbar library (com.chootdev.csnackbar), which no registry serves.
 * Written from the app's calls: only the two colours it asks for.
 */
package com.chootdev.csnackbar;

public enum Type {
    SUCCESS, ERROR
}
