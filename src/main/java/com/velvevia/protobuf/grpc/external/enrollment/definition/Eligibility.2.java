package com.velvevia.protobuf.grpc.external.enrollment.definition;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.TimestampMerger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Eligibility {
  public static final GeneratedMessageV3.FieldAccessorTable eligibilityCheckResultFieldAccessorTable;
  public static final Descriptors.Descriptor singleEligibilityDataDescriptor;
  public static final Descriptors.Descriptor eligibilityDataDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable eligibilityDataFieldAccessorTable;
  public static final Descriptors.Descriptor realTimeEligibilityDataDescriptor;
  public static final Descriptors.Descriptor liveEligibilityFlagDescriptor;
  public static final Descriptors.Descriptor eligibilityTransactionIdDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable eligibilityTransactionIdFieldAccessorTable;

  public interface EligibilityTransactionIdOrBuilder extends
      MessageOrBuilder {

    String getId();
    ByteString
        getIdBytes();

    boolean hasExpiresUtc();
    Timestamp getExpiresUtc();
    TimestampOrBuilder getExpiresUtcOrBuilder();
  }
  public static final class EligibilityTransactionId extends GeneratedMessageV3 implements
      EligibilityTransactionIdOrBuilder {
    private static final long serialVersionUID = 0L;

    public static final int ID_FIELD_NUMBER = 1;
    public static final int EXPIRES_UTC_FIELD_NUMBER = 2;


    public EligibilityTransactionId(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Field defaults: an empty id and no expiration timestamp.
     */
    public EligibilityTransactionId() {
      id_ = "";
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new EligibilityTransactionId();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public EligibilityTransactionId(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input has ended.
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField returns false on an end-group tag, which also stops the loop;
              // any other unrecognized field is kept in unknownFields.
              if (!parseUnknownField(input, unknownFields,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); it is read as a string and must be
            // valid UTF-8, or parsing fails.
            case 10: {
              String s = input.readStringRequireUtf8();

              id_ = s;
              break;
            }
            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2 = 18). If the field occurs more than
            // once in the input, each later copy is merged into the earlier one rather than
            // replacing it.
            case 18: {
              Timestamp.Builder subBuilder = null;
              if (expiresUtc_ != null) {
                subBuilder = expiresUtc_.toBuilder();
              }
              expiresUtc_ = input.readMessage(Timestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(expiresUtc_);
                expiresUtc_ = subBuilder.buildPartial();
              }

              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached so callers can still see the fields read before
        // the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
      return getEligibilityTransactionIdDescriptor();
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return getEligibilityTransactionIdFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.class,
              com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.Builder.class
          );
    }

    @Override
    public String getId() {
      // If the id is held as bytes, it is decoded once and the String is stored back, so later
      // calls skip the decoding.
      Object ref = id_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        id_ = s;
        return s;
      }
    }
    @Override
    public ByteString
    getIdBytes() {
      Object ref = id_;
      // If the id is held as a String, it is encoded once and the bytes are stored back for later
      // writes and size checks.
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8(
                (String) ref);
        id_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public boolean hasExpiresUtc() {
      return expiresUtc_ != null;
    }
    @Override
    public Timestamp getExpiresUtc() {
      // An unset timestamp reads as the default Timestamp and never as null; use hasExpiresUtc to
      // tell the two cases apart.
      return expiresUtc_ == null ? Timestamp.getDefaultInstance() : expiresUtc_;
    }
    @Override
    public TimestampOrBuilder getExpiresUtcOrBuilder() {
      return getExpiresUtc();
    }

    public byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
      // -1 means not yet checked, 1 true, 0 false. This message has no required fields, so the
      // check always ends at true.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      } else if (isInitialized == 0) {
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // An empty id is not written at all, so it reads back the same as an unset id. getIdBytes
      // also caches the UTF-8 bytes in id_ for the write that follows.
      if (!getIdBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, id_);
      }
      if (expiresUtc_ != null) {
        output.writeMessage(2, getExpiresUtc());
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means the size has not been computed yet; after that the value is cached for good,
      // which relies on the message never changing once built.
      int size = memoizedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      // These conditions must match writeTo exactly, or the cached size will disagree with the
      // bytes actually written.
      if (!getIdBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(1, id_);
      }
      if (expiresUtc_ != null) {
        size += CodedOutputStream
            .computeMessageSize(2, getExpiresUtc());
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId)) {
        // Other types are handed to the generic comparison instead of returning false straight
        // away.
        return super.equals(obj);
      }
      com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId other = (com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId) obj;

      if (!getId()
          .equals(other.getId())) return false;
      // A timestamp that is set to its default value and one that is not set count as different.
      if (hasExpiresUtc() != other.hasExpiresUtc()) return false;
      if (hasExpiresUtc()) {
        if (!getExpiresUtc()
            .equals(other.getExpiresUtc())) return false;
      }
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means the hash has not been computed; a hash that really comes out as 0 is simply
      // computed again on each call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      hash = (37 * hash) + ID_FIELD_NUMBER;
      hash = (53 * hash) + getId().hashCode();
      if (hasExpiresUtc()) {
        hash = protohashing.HashCombiner.combine(hash, 37, EXPIRES_UTC_FIELD_NUMBER, 53);
        hash = hash + getExpiresUtc().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * IOExceptions from the stream are passed through as they are rather than wrapped as protocol
     * errors.
     */
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId prototype) {
      // Starts from an empty builder and copies in every field the prototype has set.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // The default instance has nothing to copy, so it gets an empty Builder without a merge.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionIdOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return getEligibilityTransactionIdDescriptor();
      }

      @Override
      public FieldAccessorTable
      internalGetFieldAccessorTable() {
        return getEligibilityTransactionIdFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.class,
                com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.Builder.class
            );
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3
            .alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        super.clear();
        id_ = "";

        // Both the plain value and any field builder are dropped, so the timestamp reads as unset
        // afterwards.
        if (expiresUtcBuilder_ == null) {
          expiresUtc_ = null;
        } else {
          expiresUtc_ = null;
          expiresUtcBuilder_ = null;
        }
        return this;
      }

      @Override
      public Descriptors.Descriptor
      getDescriptorForType() {
        return getEligibilityTransactionIdDescriptor();
      }

      @Override
      public com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId getDefaultInstanceForType() {
        return com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.getDefaultInstance();
      }

      @Override
      public com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId build() {
        com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId result = buildPartial();
        // With no required fields this never throws; build and buildPartial give the same result.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId buildPartial() {
        com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId result = new com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId(this);
        // The id is shared as it stands, String or ByteString; both are immutable.
        result.id_ = id_;
        // If a field builder is in use, the timestamp is built from it now; later edits to that
        // builder do not reach this result.
        if (expiresUtcBuilder_ == null) {
          result.expiresUtc_ = expiresUtc_;
        } else {
          result.expiresUtc_ = expiresUtcBuilder_.build();
        }
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId) {
          return mergeFrom((com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId other) {
        // Merging the default instance changes nothing, so it returns at once.
        if (other == com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId.getDefaultInstance()) return this;
        // Only a non-empty id overwrites; a merge can never clear an id that is already set.
        if (!other.getId().isEmpty()) {
          id_ = other.id_;
          onChanged();
        }
        // The incoming timestamp is merged into the current one, not swapped in.
        if (other.hasExpiresUtc()) {
          mergeExpiresUtc(other.getExpiresUtc());
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // If parsing fails part way, the finally block still merges whatever was read before the
        // exception is passed on, so the builder keeps those fields.
        com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public Object id_ = "";

      @Override
      public String getId() {
        Object ref = id_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();

          id_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      @Override
      public ByteString
      getIdBytes() {
        Object ref = id_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          id_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }

        id_ = value;
        onChanged();
        return this;
      }
      public Builder clearId() {

        // Resets to the default instance's id, which is the empty string.
        id_ = getDefaultInstance().getId();
        onChanged();
        return this;
      }
      public Builder setIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Rejects bytes that are not valid UTF-8, so the id stays a valid string.
        checkByteStringIsUtf8(value);

        id_ = value;
        onChanged();
        return this;
      }

      /**
       * At most one of expiresUtc_ and expiresUtcBuilder_ is in use: once the field builder
       * exists, expiresUtc_ is kept null and the value lives in the builder.
       */
      public Timestamp expiresUtc_;
      public SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> expiresUtcBuilder_;

      @Override
      public boolean hasExpiresUtc() {
        // This becomes true as soon as the field builder exists, even if no value was ever put
        // into it.
        return expiresUtcBuilder_ != null || expiresUtc_ != null;
      }
      @Override
      public Timestamp getExpiresUtc() {
        if (expiresUtcBuilder_ == null) {
          return expiresUtc_ == null ? Timestamp.getDefaultInstance() : expiresUtc_;
        } else {
          return expiresUtcBuilder_.getMessage();
        }
      }
      public Builder setExpiresUtc(Timestamp value) {
        if (expiresUtcBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          expiresUtc_ = value;
          onChanged();
        } else {
          expiresUtcBuilder_.setMessage(value);
        }

        return this;
      }
      public Builder mergeExpiresUtc(Timestamp value) {
        if (expiresUtcBuilder_ == null) {
          if (expiresUtc_ != null) {
            expiresUtc_ =
                TimestampMerger.merge(expiresUtc_, value);
          } else {
            expiresUtc_ = value;
          }
          onChanged();
        } else {
          expiresUtcBuilder_.mergeFrom(value);
        }

        return this;
      }
      public Builder clearExpiresUtc() {
        if (expiresUtcBuilder_ == null) {
          expiresUtc_ = null;
          onChanged();
        } else {
          expiresUtc_ = null;
          expiresUtcBuilder_ = null;
        }

        return this;
      }
      public Builder setExpiresUtc(
          Timestamp.Builder builderForValue) {
        if (expiresUtcBuilder_ == null) {
          // The builder passed in is built at call time, so changes made to it afterwards are not
          // seen here.
          expiresUtc_ = builderForValue.build();
          onChanged();
        } else {
          expiresUtcBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }
      /**
       * Asking for the nested builder marks the timestamp as present, even if the caller then
       * changes nothing.
       */
      public Timestamp.Builder getExpiresUtcBuilder() {

        onChanged();
        return getExpiresUtcFieldBuilder().getBuilder();
      }
      @Override
      public TimestampOrBuilder getExpiresUtcOrBuilder() {
        if (expiresUtcBuilder_ != null) {
          return expiresUtcBuilder_.getMessageOrBuilder();
        } else {
          return expiresUtc_ == null ?
              Timestamp.getDefaultInstance() : expiresUtc_;
        }
      }
      public final SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder>
      getExpiresUtcFieldBuilder() {
        // Moves the current value into a new field builder and nulls expiresUtc_, so that later
        // reads and writes go through the builder.
        if (expiresUtcBuilder_ == null) {
          expiresUtcBuilder_ = new SingleFieldBuilderV3<>(
              getExpiresUtc(),
              getParentForChildren(),
              isClean());
          expiresUtc_ = null;
        }
        return expiresUtcBuilder_;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty instance: empty id, no timestamp. Used as the merge shortcut and as the
     * starting point of newBuilder.
     */
    public static final com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId();
    }

    public static com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Parsing goes through the parsing constructor and does not check initialization; the parse
     * methods above all use this parser.
     */
    public static final Parser<EligibilityTransactionId>
        PARSER = new AbstractParser<EligibilityTransactionId>() {
      @Override
      public EligibilityTransactionId parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new EligibilityTransactionId(input, extensionRegistry);
      }
    };

    public static Parser<EligibilityTransactionId> parser() {
      return PARSER;
    }

    @Override
    public Parser<EligibilityTransactionId> getParserForType() {
      return PARSER;
    }

    @Override
    public com.velvevia.protobuf.grpc.external.enrollment.definition.Eligibility.EligibilityTransactionId getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }


    /**
     * Holds either a String or a ByteString, never anything else. The getters swap in whichever
     * form was last asked for, so a read can replace this reference; volatile keeps that swap
     * visible across threads.
     */
    public volatile Object id_;
    public Timestamp expiresUtc_;

  }
}
