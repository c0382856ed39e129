/*
 * Stands in for the AwesomeValidation library (com.basgeekball.awesomevalidation), which no
 * registry serves. Written from the app's calls: only the style it names.
 */
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    UNDERLABEL
}
