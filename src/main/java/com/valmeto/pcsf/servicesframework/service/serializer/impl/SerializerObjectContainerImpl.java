/*
 * Holds a serialized object payload together with its type name, an exception message and a list
 * of stack-trace lines, as a model object of the framework's reflective object system. Each field
 * has a typed getter and setter, and the generic iGet, iSet, iHasItems and iInverseSet methods map
 * a property's numeric id onto those same fields. An instance built with an identity starts as a
 * proxy, so every guarded accessor first tries to resolve it through a callback and throws if that
 * fails. The setters report real changes to the runtime's change listener when it is active, and
 * initIProperties fills the static property handles those reports use.
 */
package com.valmeto.pcsf.servicesframework.service.serializer.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.collection.IListCreator;
import com.valmeto.imf.icore.collection.IMFAbstractList;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerObjectContainer;

import java.util.List;

public class SerializerObjectContainerImpl extends IObjectImpl implements SerializerObjectContainer
{
    private static final long serialVersionUID = 5635755740400409273L;

    /**
     * Starts as "" and setExceptionMessage turns null into "", so the typed setter never leaves it
     * null; only iInverseSet writes it directly.
     */
    protected String exceptionMessage = "" ;

    /**
     * Starts as "" and follows the same null-to-"" rule in setObjectTypeName as the exception
     * message does.
     */
    protected String objectTypeName = "" ;

    /**
     * Null until set; the setter stores the caller's array itself, so later changes to that array
     * show through getSerializedObject.
     */
    protected byte[] serializedObject = null ;

    /**
     * Created on the first call to getStackTrace; hasStackTrace treats null as empty without
     * creating it.
     */
    protected IMFAbstractList<String> stackTrace ;

    /**
     * Set by the proxy constructor or by iSetIdentity, and cleared by iResetIdentity.
     */
    protected IIdentity iIdentity ;
    
    /**
     * Builds a non-proxy instance whose accessors work at once; the assert checks that super() set
     * up the object info, and it runs only when assertions are enabled.
     */
    public SerializerObjectContainerImpl()
    {
        super() ;
        assert this.iObjInfo != null;
         
        this.iSetIClass(SerializerIPackage.I_INSTANCE.getSerializerObjectContainerIClass()) ;
      
    }

    /**
     * Builds a proxy for the given identity: with iIsProxy set, each guarded accessor calls
     * resolveProxyUsingCallback before touching a field and throws UnresolvedProxyException when
     * that returns false.
     */
    public SerializerObjectContainerImpl(IIdentity identity)
    {
        super() ;
        assert this.iObjInfo != null;

        this.iIsProxy = true ;
        this.iIdentity = identity ;
        this.iSetIClass(SerializerIPackage.I_INSTANCE.getSerializerObjectContainerIClass()) ;
       
    }

    public String getExceptionMessage()
    {
		// The guard throws only when this is a proxy, no resolution is under way and the callback
		// fails. Because of short-circuit evaluation the callback is not called for a non-proxy or
		// while resolving, so code running during resolution can read and write the fields. The
		// same guard opens the other accessors below.
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);   
        return exceptionMessage;
    }

    public void setExceptionMessage(String exceptionMessage)
    {
        // The proxy check runs first, so an unresolved proxy is resolved before its value is
        // compared with the new one. A null argument never matches, so it falls through and is
        // stored as "". The listener can therefore see "" changed to "".
        if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);   
        if (this.exceptionMessage.equals(exceptionMessage))
            return;
		String oldVal = this.exceptionMessage;	
        if(exceptionMessage == null)
            exceptionMessage = "";
        this.exceptionMessage = exceptionMessage;
		if (IMFRuntime.getInstance().isListenerActive())
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this,  Properties.EXCEPTION_MESSAGE, oldVal,
																				 exceptionMessage);
    }
	
    public String getObjectTypeName()
    {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);   
        return objectTypeName;
    }

    /**
     * Same order as setExceptionMessage: resolve the proxy, return early when equal, turn null
     * into "", store, then notify the listener with old and new value only when it is active.
     */
    public void setObjectTypeName(String objectTypeName)
    {
        if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);   
        if (this.objectTypeName.equals(objectTypeName))
            return;
		String oldVal = this.objectTypeName;	
        if(objectTypeName == null)
            objectTypeName = "";
        this.objectTypeName = objectTypeName;
		if (IMFRuntime.getInstance().isListenerActive())
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this,  Properties.OBJECT_TYPE_NAME, oldVal,
																				 objectTypeName);
    }
	
    public byte[] getSerializedObject()
    {
		if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);   
        return serializedObject;
    }

    /**
     * Compares by reference, not content: a new array with equal bytes still counts as a change
     * and reaches the listener, while passing the stored array again returns early. Null is stored
     * as is, unlike in the string setters.
     */
    public void setSerializedObject(byte[] serializedObject)
    {
        if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);   
        if (this.serializedObject == serializedObject)
            return;
		byte[] oldVal = this.serializedObject;	
        this.serializedObject = serializedObject;
		if (IMFRuntime.getInstance().isListenerActive())
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this,  Properties.SERIALIZED_OBJECT, oldVal,
																				 serializedObject);
    }
	
    /**
     * Reads the field instead of calling getStackTrace, so asking does not create the list; null
     * and an empty list both give false.
     */
    public boolean hasStackTrace()
    {
        if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);   
        return stackTrace!=null && stackTrace.size()>0;
    }
    
    public List<String> getStackTrace()
    {
        if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);   

        // The list is created once, with this object and the STACK_TRACE handle passed to the
        // creator; later calls return the same instance, so callers add and remove lines through
        // it.
        if(stackTrace == null)
			this.stackTrace = IListCreator.createBaseList(this, Properties.STACK_TRACE, null);	
	    	
        return stackTrace;
    }
    
    /**
     * Replaces the contents instead of the field, so the list bound to this object stays the one
     * every caller already holds; clearing first keeps old lines from surviving.
     */
    @SuppressWarnings("unused")
    private void setStackTrace(List<String> stackTrace)
    {
        /** Get the list of stackTrace, which will initialize it. */
        getStackTrace() ;
        this.stackTrace.clear() ;
        this.stackTrace.addAll(stackTrace);
    }	
	/**
	 * Has no proxy guard, so an unresolved proxy can still report the identity it was built with.
	 */
	public IIdentity iGetIdentity()
    {
        return this.iIdentity;
    }

    public void iSetIdentity(IIdentity identity)
    {
        if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);   

        // Runs the base class checks only after the proxy guard has passed and before the identity
        // is replaced.
        performChecksBeforeSet() ;
        this.iIdentity = identity ;
        
    }
	
    public void iResetIdentity()
    {
        if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);   
        
        this.iIdentity = null ;
    }
    
     
    public IObjectInfo iGetIObjectInfo()
    {
        return this.iObjInfo;
    }
     
    /**
     * Membership in this object's class is checked first, so a property of another class fails
     * with the qualified class name before the cast to IPropertyInternal. The id then selects the
     * typed getter, so the proxy guard and lazy list creation happen there; for example the
     * STACK_TRACE id returns the live list from getStackTrace.
     */
    public Object iGet(IProperty iProperty)
    {
		if(! this.iGetIClass().containsIProperty(iProperty))
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName()});
		
        switch(((IPropertyInternal)iProperty).getPropertyId())
        {
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__EXCEPTION_MESSAGE:
            {
                return getExceptionMessage();
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__OBJECT_TYPE_NAME:
            {
                return getObjectTypeName();
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__SERIALIZED_OBJECT:
            {
                return getSerializedObject();
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__STACK_TRACE:
            {
                return getStackTrace();
            }
        }
        // Reached only for a property the class contains whose id matches none of the four cases.
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,  new Object[]{ iProperty.getName(), iGetIClass() });
    }
	
    /**
     * Gives the same result as the one-argument iGet for each property.
     */
    public Object iGet(IProperty iProperty, boolean encrypted)
    {
		if(! this.iGetIClass().containsIProperty(iProperty))
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName()});
		
        switch(((IPropertyInternal)iProperty).getPropertyId())
        {
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__EXCEPTION_MESSAGE:
            {
                return getExceptionMessage();
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__OBJECT_TYPE_NAME:
            {
                return getObjectTypeName();
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__SERIALIZED_OBJECT:
            {
                return getSerializedObject();
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__STACK_TRACE:
            {
                return getStackTrace();
            }
        }
        throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,  new Object[]{ iProperty.getName(), iGetIClass() });
    }    	
	
    /**
     * Only the stack trace is a collection property here; any other property of this class falls
     * through to the exception after the switch. The guard also runs here before hasStackTrace
     * repeats it.
     */
    public boolean iHasItems(IProperty iProperty)
    {
		if(! this.iGetIClass().containsIProperty(iProperty))
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName()});
		
        if(iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback())
            throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);   
        
        switch(((IPropertyInternal)iProperty).getPropertyId())
        {
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__STACK_TRACE:
            {
                return hasStackTrace();
            }
        }
        throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class, new Object[] {iProperty.getName(),iGetIClass()});
    }

    public void iSet(IProperty iProperty, Object newValue)
    {
		if(! this.iGetIClass().containsIProperty(iProperty))
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName()});
		
        // Values are cast to the field's type, so a value of the wrong type throws
        // ClassCastException; routing through the typed setters keeps their null handling,
        // equality skip and listener call.
        switch(((IPropertyInternal)iProperty).getPropertyId())
        {
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__EXCEPTION_MESSAGE:
            {
                 setExceptionMessage((String)newValue);
                 break;
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__OBJECT_TYPE_NAME:
            {
                 setObjectTypeName((String)newValue);
                 break;
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__SERIALIZED_OBJECT:
            {
                 setSerializedObject((byte[])newValue);
                 break;
            }
            // The stack trace cannot be replaced as a whole; callers change it through the list
            // that getStackTrace returns.
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__STACK_TRACE:
            {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, new Object[]{iProperty.getName(),iGetIClass()});
            }
            default:
            {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass()});
            }
        }
    }

    /**
     * Accepts the same values and gives the same results as the two-argument iSet.
     */
    public void iSet(IProperty iProperty, Object newValue, boolean encrypted)
    {
		if(! this.iGetIClass().containsIProperty(iProperty))
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName()});
		
		switch(((IPropertyInternal)iProperty).getPropertyId())
        {
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__EXCEPTION_MESSAGE:
            {
                 setExceptionMessage((String)newValue);
                 break;
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__OBJECT_TYPE_NAME:
            {
                 setObjectTypeName((String)newValue);
                 break;
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__SERIALIZED_OBJECT:
            {
                 setSerializedObject((byte[])newValue);
                 break;
            }			
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__STACK_TRACE:
            {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, new Object[]{iProperty.getName(),iGetIClass()});
            }
            default:
            {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass()});
            }
        }
    }
         
    /**
     * Writes the fields directly, bypassing the proxy guard, the equality check, the null-to-""
     * rule and the listener; a null string argument is therefore stored as null.
     */
    public void iInverseSet(IProperty iProperty, Object newValue)
    {	
		if(! this.iGetIClass().containsIProperty(iProperty))
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, new Object[] { iProperty.getName(), this.iGetIClass().getQualifiedName()});
        
		switch(((IPropertyInternal)iProperty).getPropertyId())
        {
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__EXCEPTION_MESSAGE:
            {
                 this.exceptionMessage = (String)newValue;
                 break;
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__OBJECT_TYPE_NAME:
            {
                 this.objectTypeName = (String)newValue;
                 break;
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__SERIALIZED_OBJECT:
            {
                 this.serializedObject = (byte[])newValue;
                 break;
            }
            case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__STACK_TRACE:
            {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_COLLECTION_collection_OF_CLASS_class, new Object[]{iProperty.getName(),iGetIClass()});
            }
            default:
            {
                throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, new Object[]{iProperty.getName(),iGetIClass()});
            }
        }
    }
    /**
     * Builds the text from the type name and hashCode and does not call the property getters, so
     * it never runs the proxy guard or throws for an unresolved proxy.
     */
    public String toString()
    {
       StringBuilder sb = new StringBuilder();
  
       sb.append("com.valmeto.pcsf.servicesframework.service.serializer.SerializerObjectContainer").append('[');
       sb.append(this.hashCode());
       sb.append(']');

       return sb.toString();
    }
    /**
     * Each handle is taken from getAllProperties(true) at the index given by its id constant, so
     * that list's order has to match those ids. The setters and getStackTrace pass these handles
     * to the listener and the list creator, so until this runs they pass whatever the fields held
     * before.
     */
    public static void initIProperties()
    {
        SerializerObjectContainer.Properties.EXCEPTION_MESSAGE= (IProperty)SerializerIPackage.I_INSTANCE.getSerializerObjectContainerIClass().getAllProperties(true).get(SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__EXCEPTION_MESSAGE);

        SerializerObjectContainer.Properties.OBJECT_TYPE_NAME= (IProperty)SerializerIPackage.I_INSTANCE.getSerializerObjectContainerIClass().getAllProperties(true).get(SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__OBJECT_TYPE_NAME);

        SerializerObjectContainer.Properties.SERIALIZED_OBJECT= (IProperty)SerializerIPackage.I_INSTANCE.getSerializerObjectContainerIClass().getAllProperties(true).get(SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__SERIALIZED_OBJECT);

        SerializerObjectContainer.Properties.STACK_TRACE= (IProperty)SerializerIPackage.I_INSTANCE.getSerializerObjectContainerIClass().getAllProperties(true).get(SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER__STACK_TRACE);

    }
}
