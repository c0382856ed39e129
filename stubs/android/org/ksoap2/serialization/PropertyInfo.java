/*
 * Stands in for ksoap2 (org.ksoap2.serialization), which no registry serves. Written from the
 * app's one use (IxreTo/AuthenticationDataUI, which nothing calls): a property's type, name and
 * namespace.
 */
package org.ksoap2.serialization;

public class PropertyInfo {

    public static final Class<?> STRING_CLASS = String.class;
    public static final Class<?> BOOLEAN_CLASS = Boolean.class;

    public Object type;
    public String name;
    public String namespace;

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }
}
