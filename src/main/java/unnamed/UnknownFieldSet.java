/*
 * Stores fields in growable parallel arrays, tags[i] pairing with values[i] for every i below
 * count, and encodes them in protocol buffer wire format through a CodedWriter. Each tag packs a
 * field number above three wire-type bits. The wire type decides how a value is sized and written,
 * and groups recurse into nested sets. getSerializedSize caches its result and addField does not
 * reset that cache, so the size should be taken only after the last field is added.
 */
package unnamed;

import java.util.Arrays;

/**
 * Holds fields as parallel arrays of tags and values and serializes them.
 */
public final class UnknownFieldSet {

  /**
   * Shared empty instance created non-mutable. addField on it calls rejectMutation and adds
   * nothing.
   */
  public static final UnknownFieldSet DEFAULT_INSTANCE =
      new UnknownFieldSet(0, new int[0], new Object[0], false /* isMutable */);

  public boolean mutable;
  /**
   * Number of slots in use; both arrays may be longer, and entries at count or beyond are ignored
   * everywhere.
   */
  public int count;
  public int[] tags;
  public Object[] values;

  // Memoized serialized size, -1 when not yet memoized.
  public int memoizedSerializedSize = -1;

  public UnknownFieldSet(
      int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }

  /** Creates an empty, mutable set. */
  public static UnknownFieldSet newInstance() {
    // Starts with room for 8 fields before any growth.
    return new UnknownFieldSet(0, new int[8], new Object[8], true /* isMutable */);
  }


  /**
   * prevCount is the minimum capacity required. Growth is computed from count, not from the array
   * length: count 8 needing 9 gives 8 / 2 + 8 = 12, while count 2 needing 3 is raised to the floor
   * of 8.
   */
  public final void ensureCapacity(int prevCount) {
    if (prevCount > tags.length) {
      // Grow by half of the current count, at least to the requested size and never below 8.
      int newSize = count / 2 + count;
      if (newSize < prevCount) {
        newSize = prevCount;
      }
      if (newSize < 8) {
        newSize = 8;
      }
      tags = Arrays.copyOf(tags, newSize);
      values = Arrays.copyOf(values, newSize);
    }
  }




  /** Get the number of bytes required to encode all fields, including their field numbers. */
  public final int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    for (int i = 0; i < count; i++) {
      final int tag = tags[i];
      // Tag 0x0A, for example, splits into field number 1 and wire type 2.
      final int fieldNumber = tag >>> 3;
      // The low three bits of the tag hold the wire type.
      switch (tag & 0x7) {
        case 0: // varint
          // Only varints depend on the value's magnitude; the fixed types add a constant 4 or 8
          // bytes whatever the value is.
          size += CodedWriter.computeTagSize(fieldNumber)
              + CodedWriter.computeUInt64SizeNoTag((Long) values[i]);
          break;
        case 5: // fixed32
          size += CodedWriter.computeTagSize(fieldNumber) + 4;
          break;
        case 1: // fixed64
          size += CodedWriter.computeTagSize(fieldNumber) + 8;
          break;
        case 2: // length-delimited
          size += CodedWriter.computeBytesSize(fieldNumber, (ByteString) values[i]);
          break;
        case 3: // start group
          // A group costs a start tag and an end tag of equal size, plus the nested set's own
          // size, computed recursively.
          size += CodedWriter.computeTagSize(fieldNumber) * 2
              + ((UnknownFieldSet) values[i]).getSerializedSize();
          break;
        default:
          // Wire types 4, 6 and 7 are never valid stored tags, so reaching them aborts sizing.
          throw new IllegalStateException(ErrorMessages.message());
      }
    }

    memoizedSerializedSize = size;
    return size;
  }


  public final void addField(
      int tag, Object value) {
      if (!mutable) {
        CoroutineGuard.rejectMutation();
        return;
      }
      // Capacity is ensured first, so index count is in range when tag and value are written
      // there.
      ensureCapacity(count + 1);
      tags[count] = tag;
      values[count] = value;
      count++;
  }

  /** Serializes the content of this set into {@code writer}. */
  public final void writeTo(final TypeConverters writer) throws InvalidProtocolBufferException {
    if (count == 0) {
      return;
    }

    for (int i = 0; i < count; i++) {
      final int tag = tags[i];
      final Object value = values[i];
      final CodedWriter codedWriter = (CodedWriter) writer.writer;
      final int fieldNumber = tag >>> 3;
      switch (tag & 0x7) {
        case 0: // varint
          codedWriter.writeUInt64(fieldNumber, (Long) value);
          break;
        case 5: // fixed32
          codedWriter.writeFixed32(fieldNumber, (Integer) value);
          break;
        case 1: // fixed64
          codedWriter.writeFixed64(fieldNumber, (Long) value);
          break;
        case 2: // length-delimited
          ByteString bytes = (ByteString) value;
          // A length-delimited field is written as tag, varint length, then the raw bytes from the
          // backing array at its offset. The cast requires the value to be a LiteralByteString.
          codedWriter.writeTag(fieldNumber, 2);
          codedWriter.writeUInt32NoTag(bytes.size());
          codedWriter.writeRawBytes(((LiteralByteString) bytes).bytes,
                                    ((LiteralByteString) bytes).getOffsetIntoBytes(),
                                    bytes.size());
          break;
        case 3: // start group, closed by an end group tag (4)
          // The nested set is written between a start-group tag and a matching end-group tag, wire
          // type 4, with the same field number.
          codedWriter.writeTag(fieldNumber, 3);
          ((UnknownFieldSet) value).writeTo(writer);
          codedWriter.writeTag(fieldNumber, 4);
          break;
        default:
          throw new RuntimeException(ErrorMessages.message());
      }
    }
  }


  @Override
  public final boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof UnknownFieldSet)) {
      return false;
    }

    UnknownFieldSet otherSet = (UnknownFieldSet) other;

    // Counts must match first. Then tags and values are compared pairwise over used slots only, so
    // spare capacity never affects equality.
    boolean differencesFound = false;
    if (count == otherSet.count) {
      int[] tags = this.tags;
      int[] otherTags = otherSet.tags;
      for (int i = 0; i < count; i++) {
        if (tags[i] != otherTags[i]) {
          differencesFound = true;
          break;
        }
      }
      if (!differencesFound) {
        Object[] values = this.values;
        Object[] otherValues = otherSet.values;
        for (int i = 0; i < count; i++) {
          if (!values[i].equals(otherValues[i])) {
            differencesFound = true;
            break;
          }
        }
      }
    } else {
      differencesFound = true;
    }
    return !differencesFound;
  }

  @Override
  public final int hashCode() {
    // Mixes count, the used tags and the used values' hash codes with the 31 multiplier, over the
    // same slots that equals compares, so equal sets hash alike.
    int hashCode = 17;
    hashCode = (31 * hashCode) + count;
    {
      int[] tags = this.tags;
      int tagsHashCode = 17;
      for (int i = 0; i < count; i++) {
        tagsHashCode = (31 * tagsHashCode) + tags[i];
      }
      hashCode = (31 * hashCode) + tagsHashCode;
    }
    {
      Object[] values = this.values;
      int valuesHashCode = 17;
      for (int i = 0; i < count; i++) {
        valuesHashCode = (31 * valuesHashCode) + values[i].hashCode();
      }
      hashCode = (31 * hashCode) + valuesHashCode;
    }
    return hashCode;
  }
}
