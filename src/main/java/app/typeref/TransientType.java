/*
 * Wraps a TypeRef as a TypeEntry with null second argument, printed as Transient.
 */
package app.typeref;

import app.types.TypeRef;

public class TransientType extends TypeEntry {

    public TransientType(TypeRef type) {
        super(type, null);
    }

    @Override
    public String toString() {
        return "{Transient} : " + getType();
    }
}
