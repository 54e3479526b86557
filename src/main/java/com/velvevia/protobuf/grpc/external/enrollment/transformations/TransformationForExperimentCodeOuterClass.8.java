/*
 * Defines protobuf message classes for an enrollment transformation service: a list request
 * carrying a protocol version (field 1) and an experiment code string (field 2), and a create
 * response that tracks which member of its response oneof is set. Bytes are read through the
 * static parseFrom overloads, which hand off to a parser that runs the tag-reading constructor,
 * and are written back by writeTo, which skips fields at their default value. Builders hold the
 * mutable state and copy it into a new immutable message in buildPartial. Each message keeps one
 * shared DEFAULT_INSTANCE that builder and merge code compare against by identity, and the outer
 * class holds the static descriptors and accessor tables used for reflection.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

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
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import merge.ProtocolVersionMerger;

public final class TransformationForExperimentCodeOuterClass {
  // Descriptors and accessor tables of the messages in this file; assigned where the file descriptor is built.
  public static final GeneratedMessageV3.FieldAccessorTable messageOneAccessorTable;
  public static final Descriptors.Descriptor messageTwoDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable messageTwoAccessorTable;
  public static final Descriptors.Descriptor messageThreeDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable messageThreeAccessorTable;
  public static final Descriptors.Descriptor messageFourDescriptor;
  public static final Descriptors.Descriptor messageFiveDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable messageFiveAccessorTable;
  public static final Descriptors.Descriptor messageEightDescriptor;

  /**
   * Read-only view of the response that both the message and any builder can offer;
   * getResponseCase reports which member of the response oneof currently holds a value.
   */
  public interface CreateTransformationForExperimentCodeResponseOrBuilder extends MessageOrBuilder {
    ErrorMessageOuterClass.BadRequest getBadRequest();

    ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    CreateTransformationForExperimentCodeResponse.ResponseCase getResponseCase();

    boolean hasBadRequest();

    boolean hasProtocolVersion();
  }

  /**
   * Read view implemented by both the request message and its Builder, so callers can read fields
   * without caring which of the two they hold.
   */
  public interface ListTransformationForExperimentCodeRequestOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    /**
     * @return Whether the protocolVersion field is set.
     */
    boolean hasProtocolVersion();
    /**
     * @return The protocolVersion.
     */
    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    /**
     * @return The experimentCode.
     */
    String getExperimentCode();
    /**
     * @return The bytes for experimentCode.
     */
    com.google.protobuf.ByteString
        getExperimentCodeBytes();
  }

  public  static final class ListTransformationForExperimentCodeRequest extends
      GeneratedMessageV3 implements
      ListTransformationForExperimentCodeRequestOrBuilder {
    // Use ListTransformationForExperimentCodeRequest.newBuilder() to construct.
    public ListTransformationForExperimentCodeRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
    }
    /**
     * Leaves protocolVersion_ null, which marks it unset, and starts experimentCode_ as the empty
     * string; both DEFAULT_INSTANCE and the parsing constructor begin from this state.
     */
    public ListTransformationForExperimentCodeRequest() {
      experimentCode_ = "";
    }

    /**
     * The protobuf runtime calls this to get a fresh empty instance; the parameter exists only to
     * give the method a distinct signature.
     */
    @Override
    @SuppressWarnings({"unused"})
    public Object newInstance(
        UnusedPrivateParameter unused) {
      return new ListTransformationForExperimentCodeRequest();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
      return this.unknownFields;
    }
    public ListTransformationForExperimentCodeRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      this();
      // The registry is checked before any bytes are read, so a null registry fails at once rather
      // than partway through a nested message.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          // A tag is the field number shifted left three bits, ORed with the wire type. For
          // example, 10 = (1 << 3) | 2 is field 1, length-delimited, and 18 = (2 << 3) | 2 is
          // field 2, length-delimited.
          switch (tag) {
            // A zero tag means the input is exhausted, so the loop stops normally.
            case 0:
              done = true;
              break;
            case 10: {
              ProtocolVersionOuterClass.ProtocolVersion.Builder subBuilder = null;
              // If field 1 occurs more than once in the input, the earlier value is turned into a
              // builder and the new one merged over it, so repeated occurrences combine rather
              // than the last one replacing the rest.
              if (protocolVersion_ != null) {
                subBuilder = protocolVersion_.toBuilder();
              }
              protocolVersion_ = input.readMessage(ProtocolVersionOuterClass.ProtocolVersion.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(protocolVersion_);
                protocolVersion_ = subBuilder.buildPartial();
              }

              break;
            }
            case 18: {
              // Input that is not valid UTF-8 makes this throw InvalidProtocolBufferException. A
              // later occurrence of field 2 simply overwrites an earlier one.
              String s = input.readStringRequireUtf8();

              experimentCode_ = s;
              break;
            }
            default: {
              // Unrecognised fields are kept in unknownFields so writeTo can emit them again
              // unchanged; a false return, as for an end-group tag, ends the loop.
              if (!parseUnknownField(
                  input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached to the exception so callers such as
        // Builder.mergeFrom can keep whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped in the protobuf exception type, with the partial
        // message attached the same way.
        throw new InvalidProtocolBufferException(
            e).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even an unfinished message has a usable
        // unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return TransformationForExperimentCodeOuterClass.getListRequestDescriptor();
    }

    /**
     * A null value means the field is unset; hasProtocolVersion and writeTo both rely on this.
     */
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
    /**
     * @return Whether the protocolVersion field is set.
     */
    @Override
    public boolean hasProtocolVersion() {
      return protocolVersion_ != null;
    }
    /**
     * @return The protocolVersion.
     */
    @Override
    public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
      // Returns the shared default instance rather than null, so callers can chain getters without
      // checking hasProtocolVersion first.
      return protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
    }

    @Override
    public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
      return getProtocolVersion();
    }

    /**
     * Can hold either a String or a ByteString, in the same way as the builder's field, whose
     * accessors convert between the two forms.
     */
    public volatile Object experimentCode_;

    public byte memoizedIsInitialized = -1;

    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Proto3 rules apply: a field at its default value costs no bytes. An empty experiment code
      // writes nothing, while "ab" writes tag 18, length 2 and then the two bytes.
      if (protocolVersion_ != null) {
        output.writeMessage(1, getProtocolVersion());
      }
      if (!getExperimentCodeBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 2, experimentCode_);
      }
      // Unknown fields kept from parsing are written last, so a round trip preserves fields this
      // class does not know about.
      unknownFields.writeTo(output);
    }

    /**
     * Every parseFrom overload delegates to PARSER. The extension-registry variants make
     * extensions in that registry recognisable while parsing.
     */
    public static ListTransformationForExperimentCodeRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ListTransformationForExperimentCodeRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ListTransformationForExperimentCodeRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ListTransformationForExperimentCodeRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ListTransformationForExperimentCodeRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ListTransformationForExperimentCodeRequest parseFrom(InputStream input)
        throws IOException {
      // The stream variants go through parseWithIOException, so a failing stream surfaces as its
      // own IOException rather than as a wrapped protobuf exception.
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ListTransformationForExperimentCodeRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ListTransformationForExperimentCodeRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Reads a varint length prefix first and then exactly that many bytes, so several messages
      // can be read one after another from a single stream.
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ListTransformationForExperimentCodeRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input);
    }
    public static ListTransformationForExperimentCodeRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageV3
          .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ListTransformationForExperimentCodeRequest prototype) {
      // Starts from an empty builder and merges the prototype into it, so only the prototype's
      // non-default fields end up in the builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
      // For the default instance a plain new builder is already equivalent, so the merge step is
      // skipped.
      return this == DEFAULT_INSTANCE
          ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(
        BuilderParent parent) {
      // A builder with a parent reports its changes upward, which lets it act as a nested builder
      // inside an enclosing message's builder.
      Builder builder = new Builder(parent);
      return builder;
    }

    /**
     * Mutable counterpart of the request. The protocol version lives either in protocolVersion_ or
     * in protocolVersionBuilder_, and once the field builder exists the plain field is nulled, so
     * exactly one of the two is the source of truth.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        ListTransformationForExperimentCodeRequestOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return TransformationForExperimentCodeOuterClass.getListRequestDescriptor();
      }

      @Override
      public FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Lazily binds the reflective accessors to this message class and this builder class the
        // first time they are needed.
        return TransformationForExperimentCodeOuterClass.getAccessorTable()
            .ensureFieldAccessorsInitialized(
                ListTransformationForExperimentCodeRequest.class, Builder.class);
      }

      // Construct using ListTransformationForExperimentCodeRequest.newBuilder()
      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }
      @Override
      public Builder clear() {
        // The superclass clear resets unknown fields; the lines after it reset this message's own
        // fields.
        super.clear();
        // Both branches null the value; the second branch also drops the field builder, so the
        // builder goes back to plain-field mode.
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = null;
        } else {
          protocolVersion_ = null;
          protocolVersionBuilder_ = null;
        }
        experimentCode_ = "";

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return TransformationForExperimentCodeOuterClass.getListRequestDescriptor();
      }

      @Override
      public ListTransformationForExperimentCodeRequest getDefaultInstanceForType() {
        return ListTransformationForExperimentCodeRequest.getDefaultInstance();
      }

      @Override
      public ListTransformationForExperimentCodeRequest build() {
        // Differs from buildPartial only in that the result's isInitialized check runs, and a
        // failed check throws an UninitializedMessageException.
        ListTransformationForExperimentCodeRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public ListTransformationForExperimentCodeRequest buildPartial() {
        ListTransformationForExperimentCodeRequest result = new ListTransformationForExperimentCodeRequest(this);
        // Takes the value from whichever holder is active; when a field builder is in use, its
        // current message is built and stored on the result.
        if (protocolVersionBuilder_ == null) {
          result.protocolVersion_ = protocolVersion_;
        } else {
          result.protocolVersion_ = protocolVersionBuilder_.build();
        }
        result.experimentCode_ = experimentCode_;
        // Tells the runtime the builder's current state has been captured in a message.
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
        // A message of this exact type takes the typed fast path; any other message is merged
        // reflectively, field by field, by the superclass.
        if (other instanceof ListTransformationForExperimentCodeRequest) {
          return mergeFrom((ListTransformationForExperimentCodeRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ListTransformationForExperimentCodeRequest other) {
        // Merging the default instance cannot change anything, so it returns early by identity
        // comparison.
        if (other == ListTransformationForExperimentCodeRequest.getDefaultInstance()) return this;
        if (other.hasProtocolVersion()) {
          mergeProtocolVersion(other.getProtocolVersion());
        }
        // A string field is replaced only by a non-empty value. With "A" here, merging "" leaves
        // "A", while merging "B" gives "B".
        if (!other.getExperimentCode().isEmpty()) {
          // Copies the raw field, which may still be a ByteString, so no UTF-8 conversion happens
          // during the merge.
          experimentCode_ = other.experimentCode_;
          onChanged();
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // The message declares no required fields, so a builder is always complete.
        return true;
      }

      @Override
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ListTransformationForExperimentCodeRequest parsedMessage = null;
        try {
          // When parsing fails, the finally block still merges the partial message before the
          // exception propagates, so fields read before the error stay in this builder.
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ListTransformationForExperimentCodeRequest) e.getUnfinishedMessage();
          // If the failure came from the underlying stream, the original IOException is rethrown
          // instead of the protobuf wrapper.
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
      public com.google.protobuf.SingleFieldBuilderV3<
          ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
      /**
       * @return Whether the protocolVersion field is set.
       */
      public boolean hasProtocolVersion() {
        // The field counts as set if either holder has a value.
        return protocolVersionBuilder_ != null || protocolVersion_ != null;
      }
      /**
       * @return The protocolVersion.
       */
      public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        // Reads from the active holder and falls back to the default instance when nothing is set.
        if (protocolVersionBuilder_ == null) {
          return protocolVersion_ == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
        } else {
          return protocolVersionBuilder_.getMessage();
        }
      }

      public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          protocolVersion_ = value;
          onChanged();
        } else {
          protocolVersionBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setProtocolVersion(
          ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
        if (protocolVersionBuilder_ == null) {
          // The passed builder is built once at this point, so later changes to it are not
          // reflected in this field.
          protocolVersion_ = builderForValue.build();
          onChanged();
        } else {
          protocolVersionBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        // With a value already present, ProtocolVersionMerger.merge receives the existing and the
        // incoming value, and its result replaces the field; with none present, the incoming value
        // is stored as is. In field-builder mode the runtime's own mergeFrom is used instead.
        if (protocolVersionBuilder_ == null) {
          if (protocolVersion_ != null) {
            protocolVersion_ =
              ProtocolVersionMerger.merge(protocolVersion_, value);
          } else {
            protocolVersion_ = value;
          }
          onChanged();
        } else {
          protocolVersionBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearProtocolVersion() {
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = null;
          onChanged();
        } else {
          protocolVersion_ = null;
          protocolVersionBuilder_ = null;
        }

        return this;
      }

      /**
       * Forces field-builder mode, which lasts until the field is cleared; edits made through the
       * returned builder then flow back into this builder.
       */
      public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {

        onChanged();
        return getProtocolVersionFieldBuilder().getBuilder();
      }

      /**
       * Gives a read view without forcing field-builder mode, unlike getProtocolVersionBuilder.
       */
      public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        if (protocolVersionBuilder_ != null) {
          return protocolVersionBuilder_.getMessageOrBuilder();
        } else {
          return protocolVersion_ == null ?
              ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion_;
        }
      }

      public final com.google.protobuf.SingleFieldBuilderV3<
          ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
          getProtocolVersionFieldBuilder() {
        // The field builder is created on first demand, seeded with the current value or the
        // default, and linked to this builder as its parent; the plain field is then nulled to
        // keep one source of truth.
        if (protocolVersionBuilder_ == null) {
          protocolVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
              ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                  getProtocolVersion(),
                  getParentForChildren(),
                  isClean());
          protocolVersion_ = null;
        }
        return protocolVersionBuilder_;
      }

      /**
       * Caches whichever form was last asked for. After setExperimentCodeBytes with the bytes of
       * "ab", the first getExperimentCode decodes and stores "ab", and a later
       * getExperimentCodeBytes encodes it again and stores the ByteString.
       */
      public Object experimentCode_ = "";
      /**
       * @return The experimentCode.
       */
      public String getExperimentCode() {
        Object ref = experimentCode_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          experimentCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * @return The bytes for experimentCode.
       */
      public com.google.protobuf.ByteString
          getExperimentCodeBytes() {
        Object ref = experimentCode_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8(
                  (String) ref);
          experimentCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * @param value The experimentCode to set.
       * @return This builder for chaining.
       */
      public Builder setExperimentCode(
          String value) {
        // Null is rejected; clearExperimentCode is the way to reset this field.
        if (value == null) {
    throw new NullPointerException();
  }

        experimentCode_ = value;
        onChanged();
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearExperimentCode() {

        // Takes the value from the default instance, whose constructor sets the empty string, so
        // writeTo will omit the field.
        experimentCode_ = getDefaultInstance().getExperimentCode();
        onChanged();
        return this;
      }
      /**
       * @param value The bytes for experimentCode to set.
       * @return This builder for chaining.
       */
      public Builder setExperimentCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
        // Rejects bytes that are not valid UTF-8 with an IllegalArgumentException, matching the
        // strict UTF-8 read done when parsing.
        checkByteStringIsUtf8(value);

        experimentCode_ = value;
        onChanged();
        return this;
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
     * A single shared empty instance; toBuilder and mergeFrom detect it by reference rather than
     * by comparing contents.
     */
    public static final ListTransformationForExperimentCodeRequest DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ListTransformationForExperimentCodeRequest();
    }

    public static ListTransformationForExperimentCodeRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Other messages that embed this one use this to read it as a nested field, as the parsing
     * constructor does with ProtocolVersion's parser for field 1.
     */
    public static Parser<ListTransformationForExperimentCodeRequest> parser() {
      return PARSER;
    }

    @Override
    public Parser<ListTransformationForExperimentCodeRequest> getParserForType() {
      return PARSER;
    }

    @Override
    public ListTransformationForExperimentCodeRequest getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
    }

  }

  /**
   * Immutable response whose oneof is tracked by two fields: responseCase_ names the member that
   * is set, and response_ holds that member's value.
   */
  public static final class CreateTransformationForExperimentCodeResponse extends
      GeneratedMessageV3 implements
      CreateTransformationForExperimentCodeResponseOrBuilder {
    /**
     * With these numbers the wire tags are 18 for the bad request and 10 for the protocol version,
     * both length-delimited.
     */
    public static final int BAD_REQUEST_FIELD_NUMBER = 2;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Created eagerly while the class initialises, and declared before PARSER, which does not
     * depend on it.
     */
    public static final CreateTransformationForExperimentCodeResponse DEFAULT_INSTANCE = new CreateTransformationForExperimentCodeResponse();
    public static final Parser<CreateTransformationForExperimentCodeResponse>
        PARSER = new AbstractParser<CreateTransformationForExperimentCodeResponse>() {
      @Override
      public CreateTransformationForExperimentCodeResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Every parse goes through the tag-reading constructor; parsePartialFrom does not check
        // initialization, which is left to the public parse methods.
        return new CreateTransformationForExperimentCodeResponse(input, extensionRegistry);
      }
    };
    // Number of the field set in the response oneof, 0 when none is set.
    public int responseCase_ = 0;
    public byte memoizedIsInitialized = -1;
    /**
     * Declared as Object because the oneof members differ in type; responseCase_ says which type
     * it currently holds.
     */
    public Object response_;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
  }

}
