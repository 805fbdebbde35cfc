// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IFactory;

/**
 * The base of the generated factories.
 */
public abstract class IFactoryImpl implements IFactory {
}
