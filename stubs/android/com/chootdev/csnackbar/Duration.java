/*
 * Stands in for the csnackbar library (com.chootdev.csnackbar), which no registry serves.
 * Written from the app's calls: only the duration it asks for.
 */
package com.chootdev.csnackbar;

public enum Duration {
    SHORT
}
