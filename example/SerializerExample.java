/*
 * Installs a console change listener on the shared runtime first, so the setter calls that follow
 * are reported as they happen. It then builds a container and a pipe id through the singleton
 * factory. Values are read back three ways: by typed getter, by the reflective iGet, and by the
 * factory's enumeration text conversion, all reaching one stored value.
 */
import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.pcsf.servicesframework.service.serializer.PipedStreamId;
import com.valmeto.pcsf.servicesframework.service.serializer.PipedStreamMode;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerIFactory;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerObjectContainer;

import java.util.Arrays;

/**
 * Creates a container and a pipe id, sets and reads their properties, and prints each change event.
 */
public class SerializerExample {
	public static void main(String[] args) {
		// The listener must be set before the setters below. With a fresh pipe, setPipeId(7) then
		// prints "changed pipeId: 0 -> 7", since 0 is the default id.
		IMFRuntime.getInstance().setObjectChangeListener((object, property, oldValue, newValue) -> System.out
				.println("changed " + property.getName() + ": " + oldValue + " -> " + newValue));

		SerializerIFactory factory = SerializerIFactory.I_INSTANCE;
		SerializerObjectContainer container = factory.createSerializerObjectContainer();
		container.setObjectTypeName("java.lang.String");
		container.setSerializedObject(new byte[] { 1, 2, 3 });
		// The stack trace has no setter: getStackTrace hands out the container's own list, and
		// lines are added to it in place.
		container.getStackTrace().add("at SerializerExample.main");

		PipedStreamId pipe = factory.createPipedStreamId();
		pipe.setPipeId(7);
		pipe.setPipeMode(PipedStreamMode.WRITE_MODE);

		System.out.println("objectTypeName = " + container.getObjectTypeName());
		System.out.println("serializedObject = " + Arrays.toString(container.getSerializedObject()));
		System.out.println("stackTrace = " + container.getStackTrace());
		System.out.println("pipeId = " + pipe.getPipeId() + ", through iGet = "
				+ ((IObjectImpl) pipe).iGet(PipedStreamId.Properties.PIPE_ID));

		IEnumeration modeType = SerializerIPackage.I_INSTANCE.getPipedStreamModeIClass();
		// The mode becomes its constant name, "WRITE_MODE", and datatypeFromString on that text
		// returns the same constant.
		String mode = factory.datatypeToString(modeType, pipe.getPipeMode());
		System.out.println("pipeMode = " + mode + ", read back as " + factory.datatypeFromString(modeType, mode));
	}
}
