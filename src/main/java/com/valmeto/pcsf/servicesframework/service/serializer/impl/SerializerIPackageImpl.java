package com.valmeto.pcsf.servicesframework.service.serializer.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IEnumerationLiteral;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.IcoreIPackage;
import com.valmeto.imf.icore.impl.IPackageImpl;
import com.valmeto.imf.icore.impl.IcoreIPackageImpl;
import com.valmeto.imf.icore.internal.IEnumerationInternal;
import com.valmeto.pcsf.servicesframework.service.serializer.PipedStreamMode;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerIFactory;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class SerializerIPackageImpl extends IPackageImpl implements SerializerIPackage {
    private static final long serialVersionUID = 4604702956989340116L;

    /**
     * The IMF version used to generate this code.
     */
    private static final String GENERATED_WITH_IMF_VERSION = "9.5.0";

    private static final Logger LOGGER = Logger.getLogger(IPackageImpl.class
            .getName());

    public static final int CALLBACK_HANDLER_ID = 0;

    public static final int CALLBACK_HANDLER_ID__HANDLER_ID = 0;

    public static final int CALLBACK_HANDLER_ID_FEATURE_COUNT = 1;

    public static final int PIPED_STREAM_ID = 1;

    public static final int PIPED_STREAM_ID__PIPE_ID = 0;

    public static final int PIPED_STREAM_ID__PIPE_MODE = 1;

    public static final int PIPED_STREAM_ID_FEATURE_COUNT = 2;

    public static final int SERIALIZER_OBJECT_CONTAINER = 2;

    public static final int SERIALIZER_OBJECT_CONTAINER__EXCEPTION_MESSAGE = 0;

    public static final int SERIALIZER_OBJECT_CONTAINER__OBJECT_TYPE_NAME = 1;

    public static final int SERIALIZER_OBJECT_CONTAINER__SERIALIZED_OBJECT = 2;

    public static final int SERIALIZER_OBJECT_CONTAINER__STACK_TRACE = 3;

    public static final int SERIALIZER_OBJECT_CONTAINER_FEATURE_COUNT = 4;

    public static final int PIPED_STREAM_MODE = 3;

    private IClass callbackHandlerIdIClass = null;

    private IClass pipedStreamIdIClass = null;

    private IClass serializerObjectContainerIClass = null;

    private IEnumeration pipedStreamModeIEnumeration = null;

    private static IcoreIPackageImpl theComInformaticaImfIcoreIPackage = (IcoreIPackageImpl) IcoreIPackage.I_INSTANCE;

    /**
     * @generated NOT
     */
    private SerializerIPackageImpl()
    {
        super( SerializerIFactory.I_INSTANCE );
        setVersion( "1.1.0" );
    }

    /**
     * This method is used to initialise the iPackage of this model. This does
     * the following: 1) it calls createPackageContents() to create the meta
     * classes 2) it calls initializePackageContents() to initialise all the
     * created meta classes - this initializes all the classes, enum, property,
     * relation, association and any annotations 3) Finally it registers the
     * created and initialised package into IMF's runtime
     * @return iPackage instance
     * @generated
     */
    public static SerializerIPackage init()
    {
        synchronized ( IMFRuntime.getInstance().getIMFRegistryLockObject() )
        {
            LOGGER
                    .log( Level.FINE,
                            "Initialization of com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage: enter 'init()'" ); //$NON-NLS-1$

            IMFRuntime imfRuntime = IMFRuntime.getInstance();

            if ( imfRuntime
                    .isPackageRegistered( "com.valmeto.pcsf.servicesframework.service.serializer" ) ) //$NON-NLS-1$
            {
                LOGGER
                        .log( Level.FINE,
                                "Initialization of com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage: already initialized" ); //$NON-NLS-1$
                return (SerializerIPackage) imfRuntime
                        .getIPackageForName( "com.valmeto.pcsf.servicesframework.service.serializer" ); //$NON-NLS-1$
            }

            SerializerIPackageImpl theComInformaticaPcsfServicesframeworkServiceSerializerIPackage = new SerializerIPackageImpl();

            // Create/initialize package contents.
            theComInformaticaPcsfServicesframeworkServiceSerializerIPackage
                    .createPackageContents();
            theComInformaticaPcsfServicesframeworkServiceSerializerIPackage
                    .initializePackageContents();
            imfRuntime
                    .registerPackage( theComInformaticaPcsfServicesframeworkServiceSerializerIPackage );

            LOGGER
                    .log( Level.FINE,
                            "Initialization of com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage: exit 'init()'" ); //$NON-NLS-1$

            return theComInformaticaPcsfServicesframeworkServiceSerializerIPackage;
        }
    }

    /**
     * @see com.valmeto.imf.icore.IPackage#getGeneratedWithIMFVersion()
     */
    public String getGeneratedWithIMFVersion()
    {
        return GENERATED_WITH_IMF_VERSION;
    }

    /**
     * @see com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage#getCallbackHandlerIdIClass()
     * @generated
     */
    @Override
    public IClass getCallbackHandlerIdIClass()
    {
        return callbackHandlerIdIClass;
    }

    /**
     * @see com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage#getPipedStreamIdIClass()
     * @generated
     */
    @Override
    public IClass getPipedStreamIdIClass()
    {
        return pipedStreamIdIClass;
    }

    /**
     * @see com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage#getSerializerObjectContainerIClass()
     * @generated
     */
    @Override
    public IClass getSerializerObjectContainerIClass()
    {
        return serializerObjectContainerIClass;
    }

    /**
     * @see com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage#getPipedStreamModeIClass()
     * @generated
     */
    @Override
    public IEnumeration getPipedStreamModeIClass()
    {
        return pipedStreamModeIEnumeration;
    }

    /**
     * Returns the associated iFactory
     * @return iFactory --> singleton instance for this model
     * @see com.valmeto.imf.icore.IPackage#getFactory()
     * @generated
     */
    public IFactory getFactory()
    {
        return SerializerIFactory.I_INSTANCE;
    }

    /**
     * Returns the qualified name of this model
     * @return a fully qualified name of this model e.g.
     * "com.valmeto.pcsf.services.bootstrap.configuration"
     * @see com.valmeto.imf.icore.IPackage#getQualifiedName()
     * @generated
     */
    public String getQualifiedName()
    {
        return "com.valmeto.pcsf.servicesframework.service.serializer"; //$NON-NLS-1$ - model name
    }

    /*
     * Configuration variable to ensure the iCore Meta Model is created only
     * once
     * @generated NOT
     */
    private boolean isCreated = false;

    /**
     * This creates the iClasses for the serializer model.
     * @generated
     */
    public void createPackageContents()
    {
        LOGGER
                .log( Level.FINE,
                        "Initialization of com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage: enter 'createPackageContents()'" ); //$NON-NLS-1$

        if ( isCreated )
        {
            LOGGER
                    .log( Level.FINE,
                            "Initialization of com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage: already created" ); //$NON-NLS-1$
            return;
        }
        isCreated = true;

        // Create classes
        callbackHandlerIdIClass = createIClass( CALLBACK_HANDLER_ID );
        createIProperty( callbackHandlerIdIClass,
                CALLBACK_HANDLER_ID__HANDLER_ID );

        pipedStreamIdIClass = createIClass( PIPED_STREAM_ID );
        createIProperty( pipedStreamIdIClass, PIPED_STREAM_ID__PIPE_ID );
        createIProperty( pipedStreamIdIClass, PIPED_STREAM_ID__PIPE_MODE );

        serializerObjectContainerIClass = createIClass( SERIALIZER_OBJECT_CONTAINER );
        createIProperty( serializerObjectContainerIClass,
                SERIALIZER_OBJECT_CONTAINER__EXCEPTION_MESSAGE );
        createIProperty( serializerObjectContainerIClass,
                SERIALIZER_OBJECT_CONTAINER__OBJECT_TYPE_NAME );
        createIProperty( serializerObjectContainerIClass,
                SERIALIZER_OBJECT_CONTAINER__SERIALIZED_OBJECT );
        createIProperty( serializerObjectContainerIClass,
                SERIALIZER_OBJECT_CONTAINER__STACK_TRACE );

        // Create enums
        pipedStreamModeIEnumeration = createIEnumeration( PIPED_STREAM_MODE );

        LOGGER
                .log( Level.FINE,
                        "Initialization of com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage: exit 'createPackageContents()'" ); //$NON-NLS-1$

    }

    /*
     * Configuration variable to ensure the iCore Meta Model is initialized only
     * once
     * @generated NOT
     */
    private boolean isInitialized = false;

    /**
     * This initialises created iClasses with iClass names, property names and
     * annotations.
     * @generated
     */
    public void initializePackageContents()
    {
        LOGGER
                .log( Level.FINE,
                        "Initialization of com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage: enter 'initializePackageContents()'" ); //$NON-NLS-1$

        if ( isInitialized )
        {
            LOGGER
                    .log( Level.FINE,
                            "Initialization of com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage: already initialized" ); //$NON-NLS-1$
            return;
        }
        isInitialized = true;

        // Initialise package
        setName( "serializer" ); //$NON-NLS-1$
        setNsPrefix( "com.valmeto.pcsf.servicesframework.service" );
        setComment( "" ); //$NON-NLS-1$
        iSetIdentity( getQualifiedName() );

        // Initialise classes
        initClasses();
        // Initialise enums
        initEnums();
        // Set iFactory for package
        setFactory( SerializerIFactory.I_INSTANCE );
        // Initialise iClass targets
        initAnnotationTargets();
        // Initialise annotations
        initAnnotationsForAllElements();

        LOGGER
                .log( Level.FINE,
                        "Initialization of com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage: exit 'initializePackageContents()'" ); //$NON-NLS-1$
    }

    /**
     * Initialises classes and their properties
     * @generated
     */
    private void initClasses()
    {
        initIClass( callbackHandlerIdIClass, "CallbackHandlerId", false, IS_FIRST_CLASS, IS_EXTERNAL, false, false, "", false, false, false ); //$NON-NLS-1$ //$NON-NLS-2$
        initIProperty( (IProperty) callbackHandlerIdIClass
                .getAllProperties( true )
                .get( CALLBACK_HANDLER_ID__HANDLER_ID ),
                ICoreDatatypes.I_INTEGER, "handlerId", 0, 1, 1, null, false, IS_NO, IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null ); //$NON-NLS-1$ //$NON-NLS-2$

        initIClass( pipedStreamIdIClass, "PipedStreamId", false, IS_FIRST_CLASS, IS_EXTERNAL, false, false, "", false, false, false ); //$NON-NLS-1$ //$NON-NLS-2$
        initIProperty( (IProperty) pipedStreamIdIClass
                .getAllProperties( true )
                .get( PIPED_STREAM_ID__PIPE_ID ),
                ICoreDatatypes.I_INTEGER, "pipeId", 0, 1, 1, null, false, IS_NO, IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null ); //$NON-NLS-1$ //$NON-NLS-2$
        initIProperty( (IProperty) pipedStreamIdIClass
                .getAllProperties( true )
                .get( PIPED_STREAM_ID__PIPE_MODE ),
                getPipedStreamModeIClass(),
                "pipeMode", PipedStreamMode.READ_MODE, 1, 1, null, false, IS_NO, IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null ); //$NON-NLS-1$ //$NON-NLS-2$

        initIClass( serializerObjectContainerIClass,
                "SerializerObjectContainer", false, IS_FIRST_CLASS, IS_EXTERNAL, false, false, "", false, false, false ); //$NON-NLS-1$ //$NON-NLS-2$
        initIProperty( (IProperty) serializerObjectContainerIClass
                .getAllProperties( true )
                .get( SERIALIZER_OBJECT_CONTAINER__EXCEPTION_MESSAGE ),
                ICoreDatatypes.I_STRING, "exceptionMessage", "", 1, 1, null, false, IS_NO, IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null ); //$NON-NLS-1$ //$NON-NLS-2$
        initIProperty( (IProperty) serializerObjectContainerIClass
                .getAllProperties( true )
                .get( SERIALIZER_OBJECT_CONTAINER__OBJECT_TYPE_NAME ),
                ICoreDatatypes.I_STRING, "objectTypeName", "", 1, 1, null, false, IS_NO, IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null ); //$NON-NLS-1$ //$NON-NLS-2$
        initIProperty( (IProperty) serializerObjectContainerIClass
                .getAllProperties( true )
                .get( SERIALIZER_OBJECT_CONTAINER__SERIALIZED_OBJECT ),
                ICoreDatatypes.I_BLOB,
                "serializedObject", DEFAULT_PROPERTY_VALUE, 1, 1, null, false, IS_NO, IS_NOT_REFERABLE, false, false, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null ); //$NON-NLS-1$ //$NON-NLS-2$

        initIProperty( (IProperty) serializerObjectContainerIClass
                .getAllProperties( true )
                .get( SERIALIZER_OBJECT_CONTAINER__STACK_TRACE ),
                ICoreDatatypes.I_STRING, "stackTrace", DEFAULT_PROPERTY_VALUE, 0, -1, null, true, IS_NO, IS_NOT_REFERABLE, false, true, "", IS_FINALREDEFINE, "", false, false, false, false, false, false, null ); //$NON-NLS-1$ //$NON-NLS-2$

    }

    /**
     * Initialises enums and their literals
     * @generated
     */
    private void initEnums()
    {
        IEnumerationLiteral defaultLiteral = null;
        initIEnumeration( pipedStreamModeIEnumeration, "PipedStreamMode", "" ); //$NON-NLS-1$ //$NON-NLS-2$
        defaultLiteral = addIEnumerationLiteral( pipedStreamModeIEnumeration,
                PipedStreamMode.READ_MODE.name(),
                PipedStreamMode.READ_MODE.getOrdinalValue(), "" );
        addIEnumerationLiteral( pipedStreamModeIEnumeration,
                PipedStreamMode.WRITE_MODE.name(),
                PipedStreamMode.WRITE_MODE.getOrdinalValue(), "" );
        assert( pipedStreamModeIEnumeration instanceof IEnumerationInternal );
        ((IEnumerationInternal)pipedStreamModeIEnumeration).setDefaultLiteral( defaultLiteral );
    }

    /**
     * Initialises annotation targets
     * @generated
     */
    private void initAnnotationTargets()
    {

    }

    /**
     * @generated
     */
    private void initAnnotationsForAllElements()
    {

    }

}
