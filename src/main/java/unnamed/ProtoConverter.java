/*
 * Converts a SourceRecords object into a RecordsProto message. The version is copied first. Each
 * record then becomes a RecordProto with its id string, type, timestamp and sequence number, added
 * in the order that getRecords yields them.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class ProtoConverter {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Charset.forName("UTF-8");
    }

    public static RecordsProto convertRecords(SourceRecords source) {
        MessageBuilder recordsBuilder = RecordsProto.newBuilder();
        int version = source.getVersion();
        // Each setter on a protobuf-lite builder is preceded by copyOnWrite, which makes the
        // builder's instance ready to be changed before the field is set.
        recordsBuilder.copyOnWrite();
        ((RecordsProto) recordsBuilder.instance).setVersion(version);
        for (SourceRecord record : (Iterable<SourceRecord>) source.getRecords()) {
            // A fresh builder for each record keeps one record's fields out of the next.
            MessageBuilder recordBuilder = RecordProto.newBuilder();
            String paywayId = record.getId().asString();
            recordBuilder.copyOnWrite();
            ((RecordProto) recordBuilder.instance).setId(paywayId);
            RecordType type = record.getType();
            recordBuilder.copyOnWrite();
            ((RecordProto) recordBuilder.instance).setType(type);
            RecordTime timestamp = record.getTimestamp();
            recordBuilder.copyOnWrite();
            ((RecordProto) recordBuilder.instance).setTimestamp(timestamp);
            int sequenceNumber = record.getSequenceNumber();
            recordBuilder.copyOnWrite();
            ((RecordProto) recordBuilder.instance).setSequenceNumber(sequenceNumber);
            // Each record is built before it is added. The outer message is built only after the
            // loop, so an empty source yields a message that carries only the version.
            RecordProto builtRecord = (RecordProto) recordBuilder.build();
            recordsBuilder.copyOnWrite();
            ((RecordsProto) recordsBuilder.instance).addRecord(builtRecord);
        }
        return (RecordsProto) recordsBuilder.build();
    }
}
