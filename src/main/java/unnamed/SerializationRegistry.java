/*
 * Keeps parsers and serializers for parameters and keys, looked up by type URL or by class, in a
 * state object swapped through an AtomicReference. Each synchronized register method builds a
 * builder from the current state, adds one entry and publishes a new state. parseParameters reads
 * the current state without taking the lock. Registering an existing key again is accepted only
 * when the old and new entries are equal in both directions. The shared INSTANCE is created and
 * seeded with two serializers when the class initializes.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializationRegistry {
    public static final SerializationRegistry INSTANCE;
    /**
     * Always holds a RegistryState; a lookup takes a single get() and uses that state for the
     * whole lookup.
     */
    public final AtomicReference registry;

    public SerializationRegistry() {
        RegistryBuilder builder = new RegistryBuilder(8);
        RegistryState state = new RegistryState(builder);
        this.registry = new AtomicReference<>(state);
    }

    public final synchronized void registerParser(ParserEntry parser)
            throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder((RegistryState) this.registry.get());
        String name = parser.typeUrl;

        HashMap fd = (HashMap) builder.parsers;
        if (!fd.containsKey(name)) {
            fd.put(name, parser);
        } else {
            ParserEntry existing = (ParserEntry) fd.get(name);
            // Equality is checked both ways. An equal duplicate still publishes a new state, while
            // a mismatch throws before set, so the reference keeps the previous state object.
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: ".concat(name));
            }
        }

        RegistryState state = new RegistryState(builder);
        this.registry.set(state);
    }

    public final synchronized void registerSerializer(SerializerEntry serializer)
            throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder((RegistryState) this.registry.get());
        // Serializers are keyed by the Class they handle, not by a type URL.
        Class className = serializer.objectClass;

        HashMap fd = (HashMap) builder.serializers;
        if (!fd.containsKey(className)) {
            fd.put(className, serializer);
        } else {
            SerializerEntry existing = (SerializerEntry) fd.get(className);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + className);
            }
        }

        RegistryState state = new RegistryState(builder);
        this.registry.set(state);
    }

    public final synchronized void registerKeyParser(KeyParserEntry parser)
            throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder((RegistryState) this.registry.get());
        String name = parser.typeUrl;

        // Key parsers are keyed by type URL, and this is the table parseParameters searches.
        HashMap fd = (HashMap) builder.keyParsers;
        if (!fd.containsKey(name)) {
            fd.put(name, parser);
        } else {
            KeyParserEntry existing = (KeyParserEntry) fd.get(name);
            if (!existing.equals(parser) || !parser.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: ".concat(name));
            }
        }

        RegistryState state = new RegistryState(builder);
        this.registry.set(state);
    }

    public final synchronized void registerKeySerializer(KeySerializerEntry serializer)
            throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder((RegistryState) this.registry.get());
        Class className = serializer.keyClass;

        HashMap fd = (HashMap) builder.keySerializers;
        if (!fd.containsKey(className)) {
            fd.put(className, serializer);
        } else {
            KeySerializerEntry existing = (KeySerializerEntry) fd.get(className);
            if (!existing.equals(serializer) || !serializer.equals(existing)) {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + className);
            }
        }

        RegistryState state = new RegistryState(builder);
        this.registry.set(state);
    }

    public final ParsedParameters parseParameters(SerializedParameters serialization)
            throws GeneralSecurityException {
        RegistryState catalogue = (RegistryState) this.registry.get();
        String typeUrl = serialization.getTypeUrl();

        HashMap parserTable = catalogue.keyParsers;
        // A type URL with no key parser throws instead of returning null.
        if (!parserTable.containsKey(typeUrl)) {
            throw new GeneralSecurityException(StringBuilders.concat("No Parameters Parser for requested key type ", typeUrl, " available"));
        }

        KeyParserEntry parser = (KeyParserEntry) parserTable.get(typeUrl);
        // The result comes wholly from the parse function stored in the matching entry.
        return parser.function.parse(serialization);
    }

    static {
        SerializationRegistry instance;
        try {
            instance = new SerializationRegistry();
            Class<SerializableParameters> implSerClass = SerializableParameters.class;
            SerializerFunction implSerParams = new SerializerFunction(15);
            SerializerEntry implSer = new SerializerEntry(implSerClass, implSerParams);
            instance.registerSerializer(implSer);

            Class<SerializableKey> keySerClass = SerializableKey.class;
            SerializerFunction keySerParams = new SerializerFunction(16);
            KeySerializerEntry keySer = new KeySerializerEntry(keySerClass, keySerParams);
            instance.registerKeySerializer(keySer);
        } catch (Exception e) {
            // A failure while seeding is rethrown as RegistrySetupException, so class
            // initialization fails and INSTANCE is never assigned.
            throw new RegistrySetupException(e);
        }
        INSTANCE = instance;
    }
}
