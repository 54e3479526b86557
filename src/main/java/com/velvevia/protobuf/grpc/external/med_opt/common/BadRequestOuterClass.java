/*
 * Defines a protocol-buffer message that carries one repeated field of UTF-8 error strings,
 * together with its builder, its parser and the schema descriptor it is checked against. Incoming
 * bytes go through PARSER into the private stream constructor, which collects each field-1 record
 * into a string list and then freezes that list along with any unknown fields. Builders collect
 * strings copy-on-write, with bit 0 of bitField0_ marking a list the builder owns, and
 * buildPartial hands the frozen list to a new message. Messages cache their size, hash and
 * initialization state. This is sound only because they never change after construction.
 */
package com.velvevia.protobuf.grpc.external.med_opt.common;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Groups the message type with the file-level descriptor state that the static block at the end of
 * this class sets up.
 */
public final class BadRequestOuterClass {

  /**
   * Does nothing, so registering with this class adds nothing to the registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    // The full registry is passed to the lite overload, so both overloads end in the same no-op.
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }

  /**
   * Read-only view implemented by both the message and its builder, so callers can read the error
   * list from either one.
   */
  public interface BadRequestOrBuilder
      extends
      MessageOrBuilder {

    List<String> getErrorsList();

    int getErrorsCount();

    String getErrors(
        int index);

    ByteString getErrorsBytes(
        int index);
  }

  /**
   * Immutable message whose errors list is frozen once parsing or building finishes.
   */
  public static final class BadRequest extends GeneratedMessageV3 implements
      BadRequestOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Used by Builder.buildPartial, which assigns errors on the result right after this call.
     */
    private BadRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }

    /**
     * Builds the empty form: errors starts as the shared empty list, so getters never see null.
     */
    private BadRequest() {
      errors = LazyStringArrayList.EMPTY;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
        GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new BadRequest();
    }

    @Override
    public UnknownFieldSet getUnknownFields() {
      return unknownFields;
    }

    /**
     * Reads tags until tag 0 marks the end of input, or until parseUnknownField returns false at
     * an end-group tag. Tag 10 is field 1 with the length-delimited wire type, because (1 << 3) |
     * 2 = 10. Every other tag is kept in unknownFields, so writing the message back out preserves
     * it.
     */
    private BadRequest(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
        throws InvalidProtocolBufferException {
      this();
      // The registry must be non-null even though this message reads no extensions.
      if (extensionRegistryLite == null) {
        throw new NullPointerException();
      }
      // Bit 0 records whether errors has been swapped for a fresh mutable list during this parse,
      // since the shared empty list must not be added to.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = codedInputStream.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(
                  codedInputStream, unknownFieldsBuilder, extensionRegistryLite, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Text that is not valid UTF-8 throws InvalidProtocolBufferException here and fails
              // the whole parse.
              java.lang.String s = codedInputStream.readStringRequireUtf8();
              // The list is created only when the first element arrives, so a message with no
              // errors keeps the shared empty list. Duplicates are kept in order: the bytes 0A 01
              // 61 0A 01 61 give ["a", "a"].
              if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                errors = new LazyStringArrayList();
                mutable_bitField0_ |= 0x00000001;
              }
              errors.add(s);
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read message, so Builder.mergeFrom can still merge what was read
        // before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Plain I/O failures are wrapped, so parser callers deal with one exception type that also
        // carries the partial message.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // The finally block runs on success and on failure, so even a partial message ends up with
        // a read-only list and built unknown fields.
        if (((mutable_bitField0_ & 0x00000001) != 0)) {
          errors = errors.getUnmodifiableView();
        }
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
      return com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.internal_static_velvevia_protobuf_grpc_external_med_opt_common_BadRequest_descriptor;
    }

    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
      return com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.internal_static_velvevia_protobuf_grpc_external_med_opt_common_BadRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest.class, com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest.Builder.class);
    }

    /**
     * Field number 1 matches the tag 10 read by the parser and is mixed into hashCode.
     */
    public static final int ERRORS_FIELD_NUMBER = 1;
    /**
     * Holds either the shared empty list or an unmodifiable view, and is never modified after
     * construction.
     */
    private com.google.protobuf.LazyStringList errors;
    public ProtocolStringList
        getErrorsList() {
      // Returns the frozen list itself rather than a copy.
      return errors;
    }
    public int getErrorsCount() {
      return errors.size();
    }
    public String getErrors(int index) {
      // An out-of-range index throws from the list's own get.
      return errors.get(index);
    }
    public ByteString
        getErrorsBytes(int index) {
      return errors.getByteString(index);
    }

    /**
     * -1 means not yet computed, 0 means false and 1 means true. The type has no required fields,
     * so it always becomes 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Each element is written as its own field-1 record in list order. getRaw returns the stored
      // String or ByteString, so no conversion is forced. Unknown fields are written after the
      // known ones.
      for (int i = 0; i < errors.size(); i++) {
        GeneratedMessageV3.writeString(output, 1, errors.getRaw(i));
      }
      unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      // -1 means not yet computed. Caching is valid because the message never changes after
      // construction.
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      {
        int dataSize = 0;
        for (int i = 0; i < errors.size(); i++) {
          dataSize += computeStringSizeNoTag(errors.getRaw(i));
        }
        size += dataSize;
        // Each element costs one tag byte because tag 10 fits in a single varint byte. For
        // example, ["ab"] gives a dataSize of 3 (one length byte plus two bytes of text), and
        // adding 1 tag byte makes 4.
        size += 1 * getErrorsList().size();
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
      if (!(obj instanceof com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest)) {
        // Objects that are not a BadRequest are handed to the base class comparison.
        return super.equals(obj);
      }
      com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest other = (com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest) obj;

      // List equality depends on order, so the same errors in a different order make two messages
      // unequal.
      if (!getErrorsList()
          .equals(other.getErrorsList())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      // 0 means not yet computed, so a hash that happens to compute to 0 is recomputed on every
      // call.
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      hash = (19 * hash) + getDescriptor().hashCode();
      // An empty list adds nothing, so the hash of an empty message depends only on the descriptor
      // and the unknown fields.
      if (getErrorsCount() > 0) {
        hash = (37 * hash) + ERRORS_FIELD_NUMBER;
        hash = (53 * hash) + getErrorsList().hashCode();
      }
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Every parseFrom overload delegates to PARSER and ends in the stream constructor. The
     * byte-based overloads throw InvalidProtocolBufferException, while the stream-based ones let
     * IOException through.
     */
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one message.
     */
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
      // Every builder starts from the shared default instance.
      return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest prototype) {
      // Copies the prototype's errors and unknown fields into a fresh builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() {
      // The default instance holds nothing to copy, so the merge is skipped for it.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of BadRequest. Its errors list may be shared with a message until the
     * first change, which copies it first.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequestOrBuilder {
      public static final Descriptors.Descriptor
      getDescriptor() {
        return com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.internal_static_velvevia_protobuf_grpc_external_med_opt_common_BadRequest_descriptor;
      }

      protected FieldAccessorTable
      internalGetFieldAccessorTable() {
        return com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.internal_static_velvevia_protobuf_grpc_external_med_opt_common_BadRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest.class, com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The flag branch is empty because this message has no nested-message fields that would need
       * eager builders.
       */
      private void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
            .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Switches back to the shared empty list and clears bit 0, so the next add makes a fresh
       * copy instead of writing into the shared list.
       */
      public Builder clear() {
        super.clear();
        errors = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Descriptors.Descriptor
      getDescriptorForType() {
        return com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.internal_static_velvevia_protobuf_grpc_external_med_opt_common_BadRequest_descriptor;
      }

      public com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest getDefaultInstanceForType() {
        return com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest.getDefaultInstance();
      }

      public com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest build() {
        com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest result = buildPartial();
        // isInitialized always returns true for this type, so build never throws here.
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest buildPartial() {
        // Freezes the builder's list and hands it over. Clearing bit 0 makes the builder copy the
        // list before any later change, so edits made after building never reach the built
        // message.
        com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest result = new com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest(this);
        if (((bitField0_ & 0x00000001) != 0)) {
          errors = errors.getUnmodifiableView();
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.errors = errors;
        onBuilt();
        return result;
      }

      public Builder clone() {
        return super.clone();
      }
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.setField(field, value);
      }
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return super.addRepeatedField(field, value);
      }
      /**
       * Messages of other types go through the base class merge, which works by reflection.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest) {
          return mergeFrom((com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest other) {
        // Merging the default instance is detected by identity and changes nothing.
        if (other == com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest.getDefaultInstance()) return this;
        if (!other.errors.isEmpty()) {
          // An empty builder takes the other message's frozen list as is and clears bit 0, which
          // avoids a copy until the next edit. Otherwise the elements are appended: ["a"] merged
          // with ["b", "c"] gives ["a", "b", "c"].
          if (errors.isEmpty()) {
            errors = other.errors;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            ensureErrorsIsMutable();
            errors.addAll(other.errors);
          }
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized() {
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Stays null if parsing throws before any partial message is available.
        com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The partly read message is recovered so the finally block merges it before the error
          // is rethrown. After a failure the builder therefore keeps whatever was read.
          parsedMessage = (com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest) e.getUnfinishedMessage();
          // If the failure came from the underlying stream, the original IOException is rethrown
          // instead of the wrapper.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Only bit 0 is used: set means errors is a mutable list owned by this builder.
       */
      private int bitField0_;

      private com.google.protobuf.LazyStringList errors = com.google.protobuf.LazyStringArrayList.EMPTY;
      /**
       * Copies the current contents into a new list the first time the builder changes them.
       * Shared lists, whether the empty one or one taken from a merged message, are never
       * modified.
       */
      private void ensureErrorsIsMutable() {
        if (!((bitField0_ & 0x00000001) != 0)) {
          errors = new LazyStringArrayList(errors);
          bitField0_ |= 0x00000001;
        }
      }
      public ProtocolStringList
          getErrorsList() {
        // Returns a read-only view, so callers cannot change the builder through the returned
        // list.
        return errors.getUnmodifiableView();
      }
      public int getErrorsCount() {
        return errors.size();
      }
      public String getErrors(int index) {
        return errors.get(index);
      }
      public ByteString
          getErrorsBytes(int index) {
        return errors.getByteString(index);
      }
      /**
       * Null is rejected before any copy is made. An index outside the list throws from set.
       */
      public Builder setErrors(
          int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureErrorsIsMutable();
        errors.set(index, value);
        onChanged();
        return this;
      }
      public Builder addErrors(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureErrorsIsMutable();
        errors.add(value);
        onChanged();
        return this;
      }
      public Builder addAllErrors(
          Iterable<String> values) {
        // The copy is made first, so the new elements go into the builder's own list.
        ensureErrorsIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, errors);
        onChanged();
        return this;
      }
      public Builder clearErrors() {
        // No copy is needed to clear: the builder switches to the shared empty list and gives up
        // ownership.
        errors = com.google.protobuf.LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
        return this;
      }
      public Builder addErrorsBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Rejects bytes that are not valid UTF-8 here, applying the same rule the parser uses when
        // it reads field 1.
        checkByteStringIsUtf8(value);
        ensureErrorsIsMutable();
        errors.add(value);
        onChanged();
        return this;
      }
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    /**
     * Shared empty message, compared by identity in toBuilder and Builder.mergeFrom.
     */
    private static final com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest();
    }

    public static com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Single parser instance. parsePartialFrom runs the stream constructor, and the parseFrom
     * methods inherited from AbstractParser also check isInitialized on the result.
     */
    private static final Parser<BadRequest>
        PARSER = new AbstractParser<BadRequest>() {
      @Override
      public BadRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new BadRequest(input, extensionRegistry);
      }
    };

    public static com.google.protobuf.Parser<BadRequest>
        parser() {
      return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<BadRequest> getParserForType() {
      return PARSER;
    }

    public com.velvevia.protobuf.grpc.external.med_opt.common.BadRequestOuterClass.BadRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Assigned once in the static block below, and read by BadRequest.getDescriptor and by both
   * internalGetFieldAccessorTable methods.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      internal_static_velvevia_protobuf_grpc_external_med_opt_common_BadRequest_descriptor;
  public static final
  com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_velvevia_protobuf_grpc_external_med_opt_common_BadRequest_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
  getDescriptor() {
    return descriptor;
  }
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the schema file, split into string pieces, from which the
    // descriptor is rebuilt.
    java.lang.String[] descriptorData = {
        "\n@velvevia/protobuf/grpc/external/med_opt" +
            "/common/bad_request.proto\0222com.velvevia.pr" +
            "otobuf.grpc.external.med_opt.common\"\034\n\nB" +
            "adRequest\022\016\n\006errors\030\001 \003(\tb\006proto3"
    };
    // Built with an empty dependency array, so this file's schema imports no other files.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
        .internalBuildGeneratedFileFrom(descriptorData,
            new com.google.protobuf.Descriptors.FileDescriptor[] {
            });
    // Takes the first message type in the file, which is the descriptor every BadRequest getter
    // returns.
    internal_static_velvevia_protobuf_grpc_external_med_opt_common_BadRequest_descriptor =
        getDescriptor().getMessageTypes().get(0);
    // "Errors" is the camel-case field name. Reflection uses it to find the matching accessors,
    // such as getErrorsList and addErrors, on the message and builder classes.
    internal_static_velvevia_protobuf_grpc_external_med_opt_common_BadRequest_fieldAccessorTable = new
        com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_velvevia_protobuf_grpc_external_med_opt_common_BadRequest_descriptor,
        new String[] { "Errors", });
  }


}
