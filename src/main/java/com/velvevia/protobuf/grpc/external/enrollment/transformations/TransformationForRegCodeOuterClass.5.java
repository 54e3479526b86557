/*
 * Defines protocol buffer messages for deleting the account links of transformations under a
 * RegCode, and a response shape for listing them. The delete request carries a RegCode and a
 * target oneof: either a nested TransformationsForRegCode list (field 3) or an Empty "all" marker
 * (field 4). TransformationsForRegCode holds one repeated string field, number 1. It is read by a
 * stream constructor that PARSER calls, written by writeTo, and assembled by a Builder that shares
 * its name list with built messages and copies it before the next write. The static descriptors
 * and accessor tables connect these classes to reflection-based field access.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Empty;
import com.google.protobuf.EmptyOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import hashing.FieldHash;
import helpers.StringListSize;
import helpers.StringListWriter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Outer holder class; the message classes below are nested in it and look up their descriptors and
 * accessor tables through its static members.
 */
public final class TransformationForRegCodeOuterClass {

  /**
   * Descriptors and accessor tables for the message types, kept in static finals so every instance
   * and builder of a type uses the same reflection metadata.
   */
  public static final GeneratedMessageV3.FieldAccessorTable deleteRequestFieldAccessorTable;
  public static final GeneratedMessageV3.FieldAccessorTable deleteResponseFieldAccessorTable;
  public static final Descriptors.Descriptor listRequestDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable listRequestFieldAccessorTable;
  public static final Descriptors.Descriptor listResponseDescriptor;
  public static final Descriptors.Descriptor listResponseTransformationsDescriptor;
  public static final Descriptors.Descriptor deleteRequestTransformationsDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable deleteRequestTransformationsFieldAccessorTable;

  /**
   * Read-only view shared by the list response and its builder; getResponseCase tells which
   * response alternative is present, and the has methods report whether each message field is set.
   */
  public interface ListTransformationForRegCodeResponseOrBuilder extends MessageOrBuilder {

    ErrorMessageOuterClass.BadRequest getBadRequest();

    ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    ListTransformationForRegCodeResponse.ResponseCase getResponseCase();

    ListTransformationForRegCodeResponse.TransformationsForRegCode getTransformationsForRegCode();

    ListTransformationForRegCodeResponse.TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder();

    boolean hasBadRequest();

    boolean hasProtocolVersion();

    boolean hasTransformationsForRegCode();
  }

  /*
  Request to delete the accounts assigned to one or more transformations
  for a given RegCode.
  */
  public static final class DeleteTransformationForRegCodeRequest extends GeneratedMessageV3
      implements DeleteTransformationForRegCodeRequestOrBuilder {

    /**
     * Shared empty instance; newBuilder and the default-instance accessors hand out this same
     * object.
     */
    public static final DeleteTransformationForRegCodeRequest DEFAULT_INSTANCE = new DeleteTransformationForRegCodeRequest();
    /**
     * Caches the isInitialized result: -1 not yet computed, 1 true, 0 false.
     */
    public byte memoizedIsInitialized = -1;
    public volatile Object regCode;
    /**
     * Holds the value of whichever target alternative is set; its runtime type depends on the
     * current TargetCase.
     */
    public Object target;

    /**
     * Maps the target oneof field numbers to cases: 3 is the transformation list, 4 is "all", and
     * 0 means no target has been set.
     */
    public enum TargetCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
      TRANSFORMATIONS_FOR_REG_CODE(3),
      ALL(4),
      TARGET_NOT_SET(0);

      private final int value;

      TargetCase(int value) {
        this.value = value;
      }

      /**
       * Any number other than 0, 3 or 4 gives null, so callers must handle null; for example
       * forNumber(5) returns null while forNumber(4) returns ALL.
       */
      public static TargetCase forNumber(int number) {
        if (number != 0) {
          if (number != 3) {
            if (number != 4) {
              return null;
            }
            return ALL;
          }
          return TRANSFORMATIONS_FOR_REG_CODE;
        }
        return TARGET_NOT_SET;
      }

      /**
       * Kept only as an alias of forNumber, with the same null result for unknown numbers.
       */
      @Deprecated
      public static TargetCase valueOf(int number) {
        return forNumber(number);
      }

      @Override
      public int getNumber() {
        return value;
      }
    }

    /**
     * Message with a single repeated string field, number 1, listing the transformation names a
     * delete request targets.
     */
    public static final class TransformationsForRegCode extends GeneratedMessageV3
        implements TransformationsForRegCodeOrBuilder {

      public static final int TRANSFORMATION_NAME_FIELD_NUMBER = 1;
      private static final long serialVersionUID = 0L;
      /**
       * Empty message used as the starting point for builders and as the reference value mergeFrom
       * skips.
       */
      public static final TransformationsForRegCode DEFAULT_INSTANCE = new TransformationsForRegCode();
      /**
       * Every static parse method ends up here; parsePartialFrom runs the stream constructor and
       * does not check initialization itself.
       */
      public static final Parser<TransformationsForRegCode> PARSER = new AbstractParser<TransformationsForRegCode>() {
        @Override
        public TransformationsForRegCode parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new TransformationsForRegCode(input, extensionRegistry);
        }
      };
      public byte memoizedIsInitialized = -1;
      /**
       * Starts as the shared empty list and is replaced by an unmodifiable view after parsing or
       * building, so a message never changes its list in place.
       */
      public LazyStringList transformationName;

      /**
       * Goes through the default instance, whose toBuilder returns a fresh empty Builder.
       */
      public static TransformationsForRegCode.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
      }

      /**
       * Reads a varint length prefix first, then exactly that many bytes as the message, so
       * several messages can follow one another on one stream.
       */
      public static TransformationsForRegCode parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static TransformationsForRegCode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      /**
       * Equal only when the name lists match element by element in order and the unknown fields
       * match; objects of other types fall back to the superclass comparison.
       */
      @Override
      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        }
        if (!(obj instanceof TransformationsForRegCode)) {
          return super.equals(obj);
        }
        TransformationsForRegCode other = (TransformationsForRegCode) obj;
        if (!getTransformationNameList().equals(other.getTransformationNameList())) {
          return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
          return false;
        }
        return true;
      }

      /**
       * -1 in memoizedSize means not yet computed; since the message is immutable, the first
       * result is cached and reused.
       */
      @Override
      public int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
          return memoizedSize;
        }
        // Encoded size of all names, without their tags.
        int dataSize = 0;
        for (int index = 0; index < transformationName.size(); index++) {
          dataSize = StringListSize.addElementSize(transformationName, index, dataSize);
        }
        // Each name costs one tag byte, because tag 10 (field 1, length-delimited) fits in a
        // single varint byte. For example, two names whose encoded data totals 7 bytes give 7 + 2
        // = 9, plus any unknown-field bytes.
        int size = getTransformationNameList().size() * 1 + (0 + dataSize);
        return this.memoizedSize = unknownFields.getSerializedSize() + size;
      }

      /**
       * A cached value of 0 means not computed, so a hash that really works out to 0 is recomputed
       * on every call. The list only affects the hash when it is non-empty, and unknown fields are
       * added last.
       */
      @Override
      public int hashCode() {
        int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
          return memoizedHashCode;
        }
        int hash = getDescriptor().hashCode() + 779;
        int mixed = (getTransformationNameCount() > 0
            ? FieldHash.mix(hash, 37, 1, 53) + getTransformationNameList().hashCode() : hash) * 29;
        return this.memoizedHashCode = unknownFields.hashCode() + mixed;
      }

      /**
       * Binds the shared accessor table to this class and its Builder the first time it is needed;
       * later calls reuse the bound table.
       */
      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return TransformationForRegCodeOuterClass.getDeleteTransformationsForRegCodeFieldAccessorTable()
            .ensureFieldAccessorsInitialized(TransformationsForRegCode.class,
                TransformationsForRegCode.Builder.class);
      }

      /**
       * There are no other checks, so the first call stores 1 and returns true; false comes back
       * only if memoizedIsInitialized was set to 0 from outside.
       */
      @Override
      public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
          return true;
        }
        if (isInitialized == 0) {
          return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
      }

      /**
       * The loop body is empty because the update clause both writes an element and returns the
       * next index; that index must grow, or the loop never ends.
       */
      @Override
      public void writeTo(CodedOutputStream output) throws IOException {
        // Writes each name as field 1 and moves to the next one.
        for (int index = 0; index < transformationName.size();
            index = StringListWriter.writeElement(transformationName, index, output, 1, index, 1)) {}
        // Unknown fields are written after the known ones, so bytes this class does not understand
        // survive a parse and rewrite; getSerializedSize counts both parts.
        unknownFields.writeTo(output);
      }

      /**
       * Starts from an empty builder and merges the prototype in, so the result holds a copy of
       * the prototype's fields.
       */
      public static TransformationsForRegCode.Builder newBuilder(TransformationsForRegCode prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      public static TransformationsForRegCode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      @Override
      public ProtocolStringList getTransformationNameList() {
        return transformationName;
      }

      /**
       * Only the base state comes from the builder here; buildPartial assigns transformationName
       * after this constructor returns.
       */
      public TransformationsForRegCode(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
      }

      public static TransformationsForRegCode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static TransformationsForRegCode parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      @Override
      public TransformationsForRegCode getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
      }

      /**
       * The default instance skips the merge because it has nothing to copy; any other instance is
       * merged into a new builder.
       */
      @Override
      public TransformationsForRegCode.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new TransformationsForRegCode.Builder()
            : new TransformationsForRegCode.Builder().mergeFrom(this);
      }

      public static TransformationsForRegCode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      @Override
      public TransformationsForRegCode.Builder newBuilderForType() {
        return newBuilder();
      }

      /**
       * Uses the shared empty list, which the stream constructor and builders replace rather than
       * modify.
       */
      public TransformationsForRegCode() {
        transformationName = LazyStringArrayList.EMPTY;
      }

      public static TransformationsForRegCode parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      @Override
      public TransformationsForRegCode.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new TransformationsForRegCode.Builder(parent);
      }

      public static TransformationsForRegCode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static TransformationsForRegCode parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      /**
       * Reads tags until input ends (tag 0) or an end-group tag makes parseUnknownField return
       * false. Tag 10 is field 1 with wire type 2, computed as (1 << 3) | 2, and is read as a
       * name; any other tag goes to the unknown-field set. Given the bytes for tag 10, length 2
       * and "ab", the list becomes ["ab"].
       */
      public TransformationsForRegCode(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
          throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        int mutableBits = 0;
        try {
          while (!done) {
            int tag = input.readTag();
            if (tag == 0) {
              done = true;
            } else if (tag == 10) {
              // Throws InvalidProtocolBufferException when the bytes are not valid UTF-8, so
              // stored names are always valid text.
              String name = input.readStringRequireUtf8();
              // Bit 1 records that a private list has been allocated; without it the first add
              // would go into the shared empty list that every default-built message uses.
              if ((mutableBits & 1) == 0) {
                transformationName = new LazyStringArrayList();
                mutableBits |= 1;
              }
              transformationName.add(name);
            } else if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
              done = true;
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches the partly read message so callers such as Builder.mergeFrom can keep the
          // fields read before the error.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          // Other I/O errors are wrapped so every failure reaches the caller as
          // InvalidProtocolBufferException carrying the partial message.
          throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
          // Runs on success and on failure, so even a partial message ends up with a read-only
          // list and built unknown fields.
          if ((mutableBits & 1) != 0) {
            transformationName = transformationName.getUnmodifiableView();
          }
          unknownFields = unknownFieldsBuilder.build();
          makeExtensionsImmutable();
        }
      }

      public static TransformationsForRegCode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static TransformationsForRegCode parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static TransformationsForRegCode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      /**
       * Returns the global flag; the builder constructors call it but ignore the result.
       */
      public static boolean useFieldBuilders() {
        return GeneratedMessageV3.alwaysUseFieldBuilders;
      }

      /**
       * Static accessors that read and write fields directly; the setter stores the given list as
       * is, with no null or UTF-8 check, and returns it.
       */
      public static LazyStringList transformationNameOf(TransformationsForRegCode message) {
        return message.transformationName;
      }

      public static LazyStringList setTransformationNameOf(TransformationsForRegCode message, LazyStringList names) {
        message.transformationName = names;
        return names;
      }

      public static UnknownFieldSet unknownFieldsOf(TransformationsForRegCode message) {
        return message.unknownFields;
      }

      /**
       * Untyped parser used by Builder.mergeFrom, which casts the result back to this class.
       */
      public static Parser rawParser() {
        return PARSER;
      }

      /**
       * Throws IllegalArgumentException when the bytes are not valid UTF-8;
       * addTransformationNameBytes calls it before storing anything.
       */
      public static void checkUtf8(ByteString value) throws IllegalArgumentException {
        AbstractMessageLite.checkByteStringIsUtf8(value);
      }

      public static TransformationsForRegCode getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      /**
       * Gets the descriptor from the outer class, so the message and its Builder report the same
       * type.
       */
      public static final Descriptors.Descriptor getDescriptor() {
        return TransformationForRegCodeOuterClass.getDeleteTransformationsForRegCodeDescriptor();
      }

      public static Parser<TransformationsForRegCode> parser() {
        return PARSER;
      }

      @Override
      public Parser<TransformationsForRegCode> getParserForType() {
        return PARSER;
      }

      /*
      Name of a transformation this is unique to each end user, if it defined
      */
      @Override
      public String getTransformationName(int index) {
        // An index outside 0 to count minus 1 throws from the list's get.
        return transformationName.get(index);
      }

      /*
      Name of a transformation this is unique to each end user, if it defined
      */
      @Override
      public ByteString getTransformationNameBytes(int index) {
        // Returns the name as UTF-8 bytes from the list, using the same index range as
        // getTransformationName.
        return transformationName.getByteString(index);
      }

      @Override
      public int getTransformationNameCount() {
        return transformationName.size();
      }

      @Override
      public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
      }

      /**
       * Creates an empty instance for reflection-based construction, separate from the shared
       * default instance.
       */
      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new TransformationsForRegCode();
      }

      /**
       * Mutable counterpart of TransformationsForRegCode. Bit 1 of bitField0 set means the builder
       * owns a private copy of the list; when it is clear, the list may be shared with a built
       * message or be the empty constant.
       */
      public static final class Builder extends GeneratedMessageV3.Builder<TransformationsForRegCode.Builder>
          implements TransformationsForRegCodeOrBuilder {

        public int bitField0;
        public LazyStringList transformationName = LazyStringArrayList.EMPTY;

        /**
         * Copies the list before the first write after it was shared. For example, after mergeFrom
         * adopts another message's list, the bit is clear, so the next add copies first and the
         * other message keeps its own contents.
         */
        public final void ensureTransformationNameIsMutable() {
          if ((bitField0 & 1) == 0) {
            transformationName = new LazyStringArrayList(transformationName);
            bitField0 |= 1;
          }
        }

        /**
         * Appends in iteration order after making the list private, then notifies the parent
         * through onChanged.
         */
        public TransformationsForRegCode.Builder addAllTransformationName(Iterable<String> values) {
          ensureTransformationNameIsMutable();
          AbstractMessageLite.Builder.addAll(values, transformationName);
          onChanged();
          return this;
        }

        /**
         * Null is rejected before the list is copied, so a failed call leaves the builder
         * unchanged.
         */
        public TransformationsForRegCode.Builder addTransformationName(String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTransformationNameIsMutable();
          transformationName.add(value);
          onChanged();
          return this;
        }

        /**
         * Checks the bytes for UTF-8 before changing anything, so invalid input leaves the list as
         * it was.
         */
        public TransformationsForRegCode.Builder addTransformationNameBytes(ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          }
          TransformationsForRegCode.checkUtf8(value);
          ensureTransformationNameIsMutable();
          transformationName.add(value);
          onChanged();
          return this;
        }

        /**
         * Returns to the shared empty list and clears bit 1, so the next add makes a fresh private
         * copy.
         */
        public TransformationsForRegCode.Builder clearTransformationName() {
          transformationName = LazyStringArrayList.EMPTY;
          bitField0 &= ~1;
          onChanged();
          return this;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
          return TransformationForRegCodeOuterClass.getDeleteTransformationsForRegCodeFieldAccessorTable()
              .ensureFieldAccessorsInitialized(TransformationsForRegCode.class,
                  TransformationsForRegCode.Builder.class);
        }

        /**
         * The list is made private before set runs, so an out-of-range index throws only after
         * that copy has been made.
         */
        public TransformationsForRegCode.Builder setTransformationName(int index, String value) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTransformationNameIsMutable();
          transformationName.set(index, value);
          onChanged();
          return this;
        }

        /**
         * Returns a read-only view, so callers cannot change the builder's list without going
         * through its methods.
         */
        @Override
        public ProtocolStringList getTransformationNameList() {
          return transformationName.getUnmodifiableView();
        }

        public Builder() {
          TransformationsForRegCode.useFieldBuilders();
        }

        @Override
        public TransformationsForRegCode.Builder addRepeatedField(Descriptors.FieldDescriptor field,
            Object value) {
          return super.addRepeatedField(field, value);
        }

        /**
         * A freshly built result has its cache at -1, so isInitialized returns true and this check
         * passes for every result built here.
         */
        @Override
        public TransformationsForRegCode build() {
          TransformationsForRegCode result = buildPartial();
          if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Freezes the list and clears bit 1, so the new message and the builder share one
         * read-only list; the builder's next write then copies it instead of changing the message.
         */
        @Override
        public TransformationsForRegCode buildPartial() {
          TransformationsForRegCode result = new TransformationsForRegCode(this);
          if ((bitField0 & 1) != 0) {
            transformationName = transformationName.getUnmodifiableView();
            bitField0 &= ~1;
          }
          result.transformationName = transformationName;
          onBuilt();
          return result;
        }

        @Override
        public TransformationsForRegCode.Builder clearField(Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }

        @Override
        public TransformationsForRegCode getDefaultInstanceForType() {
          return TransformationsForRegCode.getDefaultInstance();
        }

        @Override
        public TransformationsForRegCode.Builder setField(Descriptors.FieldDescriptor field, Object value) {
          return super.setField(field, value);
        }

        @Override
        public TransformationsForRegCode.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
            Object value) {
          return super.setRepeatedField(field, index, value);
        }

        @Override
        public final TransformationsForRegCode.Builder setUnknownFields(UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        @Override
        public TransformationsForRegCode.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }

        @Override
        public final TransformationsForRegCode.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }

        /**
         * Resets the base state first, then brings the list back to the shared empty constant with
         * the ownership bit cleared.
         */
        @Override
        public TransformationsForRegCode.Builder clear() {
          super.clear();
          transformationName = LazyStringArrayList.EMPTY;
          bitField0 &= ~1;
          return this;
        }

        public Builder(GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          TransformationsForRegCode.useFieldBuilders();
        }

        @Override
        public TransformationsForRegCode.Builder clone() {
          return super.clone();
        }

        /**
         * Messages of this type use the typed merge below; any other message type goes through the
         * superclass's reflection-based merge.
         */
        @Override
        public TransformationsForRegCode.Builder mergeFrom(Message other) {
          if (other instanceof TransformationsForRegCode) {
            return mergeFrom((TransformationsForRegCode) other);
          }
          super.mergeFrom(other);
          return this;
        }

        /**
         * The default instance adds nothing. An empty builder list adopts the other message's list
         * without copying; otherwise names are appended in order with duplicates kept, so ["a"]
         * merged with ["b", "c"] gives ["a", "b", "c"].
         */
        public TransformationsForRegCode.Builder mergeFrom(TransformationsForRegCode other) {
          if (other == TransformationsForRegCode.getDefaultInstance()) {
            return this;
          }
          if (!other.transformationName.isEmpty()) {
            if (transformationName.isEmpty()) {
              transformationName = other.transformationName;
              bitField0 &= ~1;
            } else {
              ensureTransformationNameIsMutable();
              transformationName.addAll(other.transformationName);
            }
            onChanged();
          }
          mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        /**
         * If parsing fails, the unfinished message is still merged in the finally block before the
         * error is rethrown, so the builder keeps the fields read before the failure.
         */
        @Override
        public TransformationsForRegCode.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
          TransformationsForRegCode parsedMessage = null;
          try {
            parsedMessage = (TransformationsForRegCode) TransformationsForRegCode.rawParser()
                .parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (TransformationsForRegCode) e.getUnfinishedMessage();
            // Rethrows the underlying IOException when one caused the parse error; otherwise the
            // protocol error itself is thrown.
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        public static final Descriptors.Descriptor getDescriptor() {
          return TransformationForRegCodeOuterClass.getDeleteTransformationsForRegCodeDescriptor();
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
          return TransformationForRegCodeOuterClass.getDeleteTransformationsForRegCodeDescriptor();
        }

        @Override
        public String getTransformationName(int index) {
          return transformationName.get(index);
        }

        @Override
        public ByteString getTransformationNameBytes(int index) {
          return transformationName.getByteString(index);
        }

        @Override
        public int getTransformationNameCount() {
          return transformationName.size();
        }

        /**
         * Always true, because the message has no required fields to check.
         */
        @Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Calls the global flag check only; this message has no nested builders to create.
         */
        public final void maybeForceBuilderInitialization() {
          TransformationsForRegCode.useFieldBuilders();
        }
      }
    }

    /**
     * Read-only view of the name list shared by the message and its Builder; counts and indexes
     * refer to the same list.
     */
    public interface TransformationsForRegCodeOrBuilder extends MessageOrBuilder {

      /*
      Name of a transformation this is unique to each end user, if it defined
      */
      String getTransformationName(int index);

      /*
      Name of a transformation this is unique to each end user, if it defined
      */
      ByteString getTransformationNameBytes(int index);

      int getTransformationNameCount();

      List<String> getTransformationNameList();
    }
  }

  /**
   * Read-only view of the delete request: the RegCode, protocol version and target oneof, where
   * getTargetCase reports whether a name list, the "all" marker, or nothing is set.
   */
  public interface DeleteTransformationForRegCodeRequestOrBuilder extends MessageOrBuilder {

    /*
    Request to delete all of the account associations to a RegCode.
    The value is ignored. You can set it to an empty Map.
    */
    Empty getAll();

    EmptyOrBuilder getAllOrBuilder();

    /*
    ProtocolVersion information related to this request.
    */
    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    String getRegCode();

    ByteString getRegCodeBytes();

    DeleteTransformationForRegCodeRequest.TargetCase getTargetCase();

    /*
    Request to delete by a list of transformations.
    */
    DeleteTransformationForRegCodeRequest.TransformationsForRegCode getTransformationsForRegCode();

    DeleteTransformationForRegCodeRequest.TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder();

    boolean hasAll();

    boolean hasProtocolVersion();

    boolean hasTransformationsForRegCode();
  }

  /**
   * Response message for listing transformations under a RegCode; it holds a protocol version plus
   * one response alternative.
   */
  public static final class ListTransformationForRegCodeResponse extends GeneratedMessageV3
      implements ListTransformationForRegCodeResponseOrBuilder {

    /**
     * Wire field numbers: protocol version is 1, the transformations result is 2, and the
     * bad-request alternative is 3.
     */
    public static final int BAD_REQUEST_FIELD_NUMBER = 3;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    public static final int TRANSFORMATIONS_FOR_REG_CODE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance used as this message's default.
     */
    public static final ListTransformationForRegCodeResponse defaultInstance =
        new ListTransformationForRegCodeResponse();
    /**
     * Every parse of this message goes through this parser, which runs the stream constructor.
     */
    public static final Parser<ListTransformationForRegCodeResponse> PARSER =
        new AbstractParser<ListTransformationForRegCodeResponse>() {
          @Override
          public ListTransformationForRegCodeResponse parsePartialFrom(CodedInputStream input,
              ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ListTransformationForRegCodeResponse(input, extensionRegistry);
          }
        };
    /**
     * Starts at 0, meaning no response alternative is set; response holds the value of the
     * alternative this number names.
     */
    public int responseCase = 0;
    public byte memoizedIsInitialized = -1;
    public Object response;
    /**
     * Holds a Java null until a protocol version is assigned.
     */
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
  }
}
