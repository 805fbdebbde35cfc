// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore.collection;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;

public final class IListCreator {
	private IListCreator() {
	}

	/**
	 * Returns a new, empty list for the owner's collection property.
	 */
	public static <T> IMFAbstractList<T> createBaseList(Object owner, IProperty iProperty, IClass elementType) {
		return new IMFAbstractList<T>() {
			private static final long serialVersionUID = 1L;
		};
	}
}
