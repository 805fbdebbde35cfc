// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore.collection;

import java.util.ArrayList;

/**
 * The list that backs a collection property.
 */
public abstract class IMFAbstractList<E> extends ArrayList<E> {
	private static final long serialVersionUID = 1L;
}
