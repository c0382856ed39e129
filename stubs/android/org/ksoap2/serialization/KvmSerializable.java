/*
 * Stands in for ksoap2 (org.ksoap2.serialization), which no registry serves. Written from the
 * app's one use (IxreTo/AuthenticationDataUI, which nothing calls): the four methods it overrides.
 */
package org.ksoap2.serialization;

import java.util.Hashtable;

public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
