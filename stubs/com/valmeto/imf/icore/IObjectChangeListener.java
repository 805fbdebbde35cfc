// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore;

public interface IObjectChangeListener {
	void onPropertyChange(Object iObject, IProperty iProperty, Object oldValue, Object newValue);
}
