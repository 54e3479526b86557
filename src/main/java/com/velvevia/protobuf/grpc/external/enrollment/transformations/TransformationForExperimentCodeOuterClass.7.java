/*
 * Defines protobuf message classes for a call that lists transformations for an experiment code: a
 * request carrying the code string and an optional protocol version, and a response whose case
 * accessor selects either a list of transformations or a bad-request error, alongside a protocol
 * version. Each message finds its descriptor and reflection accessor table through static members
 * of the outer class. The builder for the nested list message keeps its repeated field in one of
 * two forms: a plain list whose ownership is tracked by bit 0 of bitField0_, or a
 * RepeatedFieldBuilderV3 that takes over permanently once any nested-builder accessor is called.
 * The request caches its serialized size and hash code, and stores the experiment code as either a
 * String or a ByteString, converting on demand.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;
import com.velvevia.protobuf.grpc.external.enrollment.common.ErrorMessageOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Outer holder for the generated message types; its static descriptor and accessor-table fields
 * are shared by every message and builder below, which reach them through static lookup methods
 * rather than holding their own copies.
 */
public final class TransformationForExperimentCodeOuterClass {
  // Descriptors and field accessor tables of the messages declared in this file.
  public static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessorTable;
  public static final Descriptors.Descriptor secondMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
  public static final Descriptors.Descriptor thirdMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
  public static final Descriptors.Descriptor fourthMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fourthMessageFieldAccessorTable;
  public static final Descriptors.Descriptor fifthMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fifthMessageFieldAccessorTable;
  public static final Descriptors.Descriptor sixthMessageDescriptor;

  /**
   * Read-only view shared by the request message and its builder, so callers can read fields
   * without caring which one they hold; the experiment code is offered both as decoded text and as
   * raw UTF-8 bytes.
   */
  public interface ListTransformationForExperimentCodeRequestOrBuilder extends
      MessageOrBuilder {

    String getExperimentCode();

    ByteString getExperimentCodeBytes();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    /**
     * Reports whether the protocol version message field was set, which a getter alone cannot
     * show, since an unset message field reads back as its default instance rather than null.
     */
    boolean hasProtocolVersion();
  }

  /**
   * Response message whose body is one of two alternatives, selected through the case accessor
   * declared in its OrBuilder interface, plus an independent protocol version field.
   */
  public static final class ListTransformationForExperimentCodeResponse extends
      GeneratedMessageV3 implements
      ListTransformationForExperimentCodeResponseOrBuilder {
    /**
     * Shared empty response; typed merge code elsewhere compares against default instances by
     * identity to skip work.
     */
    public static final ListTransformationForExperimentCodeResponse DEFAULT_INSTANCE =
        new ListTransformationForExperimentCodeResponse();
    /**
     * Typed as Object so that one slot can hold whichever alternative the response case names,
     * either the transformations list message or the bad-request message.
     */
    public Object response_;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

    /**
     * Wrapper message whose only field is a repeated list of transformation entries, letting a
     * list serve as one alternative of the response.
     */
    public static final class TransformationsForExperimentCode extends
        GeneratedMessageV3 implements
        TransformationsForExperimentCodeOrBuilder {
      /**
       * Shared empty instance; mergeFrom returns at once when handed exactly this object, because
       * merging it would change nothing.
       */
      public static final TransformationsForExperimentCode DEFAULT_INSTANCE = new TransformationsForExperimentCode();
      /**
       * Memo of the initialization check: -1 means not yet computed, 1 means initialized, 0 means
       * not.
       */
      public byte memoizedIsInitialized = -1;
      /**
       * In a message produced by buildPartial this list is either the shared empty list, an
       * unmodifiable wrapper, or the field builder's built list, so the message never exposes a
       * list the builder can still change.
       */
      public List<TransformationForExperimentCode> transformationForExperimentCode_;

      /**
       * Builder for the list wrapper. Until a nested builder is requested it edits a plain list
       * with copy-on-write; afterwards every operation goes through
       * transformationForExperimentCodeBuilder_ and the plain list is null.
       */
      public static final class Builder extends
          GeneratedMessageV3.Builder<Builder> implements
          TransformationsForExperimentCodeOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
            getDescriptor() {
          return TransformationForExperimentCodeOuterClass.getTransformationsDescriptor();
        }

        /**
         * Binds reflective field access to these concrete classes on first use;
         * ensureFieldAccessorsInitialized returns the same table on later calls.
         */
        @java.lang.Override
        public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return TransformationForExperimentCodeOuterClass.getTransformationsFieldAccessorTable()
              .ensureFieldAccessorsInitialized(
                  TransformationsForExperimentCode.class, TransformationsForExperimentCode.Builder.class);
        }

        public Builder() {
          maybeForceBuilderInitialization();
        }

        /**
         * Used when this builder is nested inside a parent builder, so edits here can mark the
         * parent as changed.
         */
        public Builder(
            GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * When the library-wide alwaysUseFieldBuilders flag is set, switches the repeated field to
         * builder mode right away instead of waiting for the first nested-builder request.
         */
        public final void maybeForceBuilderInitialization() {
          if (GeneratedMessageV3
                  .alwaysUseFieldBuilders) {
            getTransformationForExperimentCodeFieldBuilder();
          }
        }
        /**
         * Resets to the shared empty list and clears bit 0 so the next edit copies rather than
         * mutating that shared list; in builder mode the field builder is emptied but kept, so the
         * builder stays in builder mode.
         */
        @java.lang.Override
        public Builder clear() {
          super.clear();
          if (transformationForExperimentCodeBuilder_ == null) {
            transformationForExperimentCode_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            transformationForExperimentCodeBuilder_.clear();
          }
          return this;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.Descriptor
            getDescriptorForType() {
          return TransformationForExperimentCodeOuterClass.getTransformationsDescriptor();
        }

        @java.lang.Override
        public TransformationsForExperimentCode getDefaultInstanceForType() {
          return TransformationsForExperimentCode.getDefaultInstance();
        }

        /**
         * Builds and then rejects a result that reports itself uninitialized, throwing instead of
         * returning an incomplete message.
         */
        @java.lang.Override
        public TransformationsForExperimentCode build() {
          TransformationsForExperimentCode result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Hands the current list to the new message without copying. If the builder owned a
         * mutable copy, it is wrapped as unmodifiable and bit 0 is cleared, so a later edit here
         * copies first. Example: after adding two entries bit 0 is set; buildPartial freezes that
         * two-entry list, and a third add copies into a new ArrayList, leaving the built message
         * with two entries.
         */
        @java.lang.Override
        public TransformationsForExperimentCode buildPartial() {
          TransformationsForExperimentCode result = new TransformationsForExperimentCode(this);
          int from_bitField0_ = bitField0_;
          if (transformationForExperimentCodeBuilder_ == null) {
            if (((from_bitField0_ & 0x00000001) != 0)) {
              transformationForExperimentCode_ = java.util.Collections.unmodifiableList(transformationForExperimentCode_);
              bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.transformationForExperimentCode_ = transformationForExperimentCode_;
          } else {
            result.transformationForExperimentCode_ = transformationForExperimentCodeBuilder_.build();
          }
          // Marks the builder as clean so that a later change again notifies the parent builder.
          onBuilt();
          return result;
        }

        @java.lang.Override
        public Builder clone() {
          return super.clone();
        }
        /**
         * These overrides only narrow the return type to this Builder so calls can be chained; the
         * reflective work is done by the base class.
         */
        @java.lang.Override
        public Builder setField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            Object value) {
          return super.setField(field, value);
        }
        @java.lang.Override
        public Builder clearField(
            com.google.protobuf.Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }
        @java.lang.Override
        public Builder clearOneof(
            com.google.protobuf.Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }
        @java.lang.Override
        public Builder setRepeatedField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            int index, Object value) {
          return super.setRepeatedField(field, index, value);
        }
        @java.lang.Override
        public Builder addRepeatedField(
            com.google.protobuf.Descriptors.FieldDescriptor field,
            Object value) {
          return super.addRepeatedField(field, value);
        }
        /**
         * Uses the typed merge when the argument is this message type and falls back to the base
         * class's reflective field-by-field merge for any other message.
         */
        @java.lang.Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
          if (other instanceof TransformationsForExperimentCode) {
            return mergeFrom((TransformationsForExperimentCode)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Appends the other message's entries after this builder's. When this builder's list is
         * empty it adopts the other's list without copying and clears bit 0, so that immutable
         * list is copied before any later edit; otherwise the entries are appended to a private
         * mutable copy.
         */
        public Builder mergeFrom(TransformationsForExperimentCode other) {
          if (other == TransformationsForExperimentCode.getDefaultInstance()) return this;
          if (transformationForExperimentCodeBuilder_ == null) {
            if (!other.transformationForExperimentCode_.isEmpty()) {
              if (transformationForExperimentCode_.isEmpty()) {
                transformationForExperimentCode_ = other.transformationForExperimentCode_;
                bitField0_ = (bitField0_ & ~0x00000001);
              } else {
                ensureTransformationForExperimentCodeIsMutable();
                transformationForExperimentCode_.addAll(other.transformationForExperimentCode_);
              }
              onChanged();
            }
          } else {
            if (!other.transformationForExperimentCode_.isEmpty()) {
              // An empty field builder is discarded in favour of adopting the incoming list
              // directly; a new field builder is created only if the library flag demands builder
              // mode.
              if (transformationForExperimentCodeBuilder_.isEmpty()) {
                // Detaches the old field builder before it is dropped, so it stops reporting
                // changes to this builder.
                transformationForExperimentCodeBuilder_.dispose();
                transformationForExperimentCodeBuilder_ = null;
                transformationForExperimentCode_ = other.transformationForExperimentCode_;
                bitField0_ = (bitField0_ & ~0x00000001);
                transformationForExperimentCodeBuilder_ = 
                  GeneratedMessageV3.alwaysUseFieldBuilders ?
                     getTransformationForExperimentCodeFieldBuilder() : null;
              } else {
                transformationForExperimentCodeBuilder_.addAllMessages(other.transformationForExperimentCode_);
              }
            }
          }
          // Unknown fields of the merged message are carried over too, so fields this code does
          // not know survive a merge.
          this.mergeUnknownFields(other.unknownFields);
          onChanged();
          return this;
        }

        /**
         * The list wrapper has no required fields to check, so the builder always reports itself
         * initialized.
         */
        @java.lang.Override
        public final boolean isInitialized() {
          return true;
        }

        /**
         * Parses a whole message from the stream and merges it in. On a parse failure the partly
         * read message is taken from the exception, and the finally block merges it before the
         * error propagates, so fields read before the failure are kept.
         */
        @java.lang.Override
        public Builder mergeFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          TransformationsForExperimentCode parsedMessage = null;
          try {
            parsedMessage = (TransformationsForExperimentCode) TransformationsForExperimentCode.getParserInstance()
                .parsePartialFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // keep what was read before the failure
            parsedMessage = (TransformationsForExperimentCode) e.getUnfinishedMessage();
            // Rethrows the underlying IOException when the parse failure was caused by one,
            // otherwise the protocol buffer exception itself.
            throw e.unwrapIOException();
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * Bit 0 set means transformationForExperimentCode_ is a private ArrayList that this
         * builder may modify in place; clear means it may be shared, for example with a built
         * message or the empty-list singleton.
         */
        public int bitField0_;

        /**
         * Starts as the immutable shared empty list; the first edit replaces it with a mutable
         * copy.
         */
        public java.util.List<TransformationForExperimentCode> transformationForExperimentCode_ =
          java.util.Collections.emptyList();
        /**
         * Copy-on-write guard: every list-mode mutation calls this first so that a list shared
         * with a built or merged message is never changed in place.
         */
        public final void ensureTransformationForExperimentCodeIsMutable() {
          if (!((bitField0_ & 0x00000001) != 0)) {
            transformationForExperimentCode_ = new java.util.ArrayList<TransformationForExperimentCode>(transformationForExperimentCode_);
            bitField0_ |= 0x00000001;
           }
        }

        /**
         * Null while in list mode; once created it becomes the only storage for the entries and
         * stays until the builder is discarded.
         */
        public com.google.protobuf.RepeatedFieldBuilderV3<
            TransformationForExperimentCode, TransformationForExperimentCode.Builder, TransformationForExperimentCodeOrBuilder> transformationForExperimentCodeBuilder_;

        /**
         * In list mode returns an unmodifiable view, so callers cannot bypass the copy-on-write
         * guard.
         */
        public java.util.List<TransformationForExperimentCode> getTransformationForExperimentCodeList() {
          if (transformationForExperimentCodeBuilder_ == null) {
            return java.util.Collections.unmodifiableList(transformationForExperimentCode_);
          } else {
            return transformationForExperimentCodeBuilder_.getMessageList();
          }
        }
        public int getTransformationForExperimentCodeCount() {
          if (transformationForExperimentCodeBuilder_ == null) {
            return transformationForExperimentCode_.size();
          } else {
            return transformationForExperimentCodeBuilder_.getCount();
          }
        }
        public TransformationForExperimentCode getTransformationForExperimentCode(int index) {
          if (transformationForExperimentCodeBuilder_ == null) {
            return transformationForExperimentCode_.get(index);
          } else {
            return transformationForExperimentCodeBuilder_.getMessage(index);
          }
        }
        /**
         * Replaces the entry at index, with List.set range rules in list mode; the explicit null
         * check here covers only the list path.
         */
        public Builder setTransformationForExperimentCode(
            int index, TransformationForExperimentCode value) {
          if (transformationForExperimentCodeBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureTransformationForExperimentCodeIsMutable();
            transformationForExperimentCode_.set(index, value);
            onChanged();
          } else {
            transformationForExperimentCodeBuilder_.setMessage(index, value);
          }
          return this;
        }
        /**
         * Builds builderForValue at once and stores the result, so later edits to that builder do
         * not change the stored entry.
         */
        public Builder setTransformationForExperimentCode(
            int index, TransformationForExperimentCode.Builder builderForValue) {
          if (transformationForExperimentCodeBuilder_ == null) {
            ensureTransformationForExperimentCodeIsMutable();
            transformationForExperimentCode_.set(index, builderForValue.build());
            onChanged();
          } else {
            transformationForExperimentCodeBuilder_.setMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends one entry; in list mode a null value is rejected before the list is copied or
         * changed.
         */
        public Builder addTransformationForExperimentCode(TransformationForExperimentCode value) {
          if (transformationForExperimentCodeBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureTransformationForExperimentCodeIsMutable();
            transformationForExperimentCode_.add(value);
            onChanged();
          } else {
            transformationForExperimentCodeBuilder_.addMessage(value);
          }
          return this;
        }
        /**
         * Inserts at index, shifting later entries; valid indexes run from 0 to the current count
         * inclusive, as with List.add.
         */
        public Builder addTransformationForExperimentCode(
            int index, TransformationForExperimentCode value) {
          if (transformationForExperimentCodeBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }
            ensureTransformationForExperimentCodeIsMutable();
            transformationForExperimentCode_.add(index, value);
            onChanged();
          } else {
            transformationForExperimentCodeBuilder_.addMessage(index, value);
          }
          return this;
        }
        public Builder addTransformationForExperimentCode(
            TransformationForExperimentCode.Builder builderForValue) {
          if (transformationForExperimentCodeBuilder_ == null) {
            ensureTransformationForExperimentCodeIsMutable();
            transformationForExperimentCode_.add(builderForValue.build());
            onChanged();
          } else {
            transformationForExperimentCodeBuilder_.addMessage(builderForValue.build());
          }
          return this;
        }
        public Builder addTransformationForExperimentCode(
            int index, TransformationForExperimentCode.Builder builderForValue) {
          if (transformationForExperimentCodeBuilder_ == null) {
            ensureTransformationForExperimentCodeIsMutable();
            transformationForExperimentCode_.add(index, builderForValue.build());
            onChanged();
          } else {
            transformationForExperimentCodeBuilder_.addMessage(index, builderForValue.build());
          }
          return this;
        }
        /**
         * Appends every element of values in iteration order, using protobuf's shared addAll
         * helper for the list path.
         */
        public Builder addAllTransformationForExperimentCode(
            Iterable<? extends TransformationForExperimentCode> values) {
          if (transformationForExperimentCodeBuilder_ == null) {
            ensureTransformationForExperimentCodeIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                values, transformationForExperimentCode_);
            onChanged();
          } else {
            transformationForExperimentCodeBuilder_.addAllMessages(values);
          }
          return this;
        }
        /**
         * Like clear, but limited to this field and notifying listeners through onChanged.
         */
        public Builder clearTransformationForExperimentCode() {
          if (transformationForExperimentCodeBuilder_ == null) {
            transformationForExperimentCode_ = java.util.Collections.emptyList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
          } else {
            transformationForExperimentCodeBuilder_.clear();
          }
          return this;
        }
        /**
         * Removes the entry at index and shifts later ones down; the list is copied first if it is
         * shared.
         */
        public Builder removeTransformationForExperimentCode(int index) {
          if (transformationForExperimentCodeBuilder_ == null) {
            ensureTransformationForExperimentCodeIsMutable();
            transformationForExperimentCode_.remove(index);
            onChanged();
          } else {
            transformationForExperimentCodeBuilder_.remove(index);
          }
          return this;
        }
        /**
         * Returns a live builder for the entry at index; calling it moves this builder into
         * builder mode for good.
         */
        public TransformationForExperimentCode.Builder getTransformationForExperimentCodeBuilder(
            int index) {
          return getTransformationForExperimentCodeFieldBuilder().getBuilder(index);
        }
        /**
         * Avoids forcing builder mode: in list mode it returns the stored message itself, which
         * also satisfies the OrBuilder interface.
         */
        public TransformationForExperimentCodeOrBuilder getTransformationForExperimentCodeOrBuilder(
            int index) {
          if (transformationForExperimentCodeBuilder_ == null) {
            return transformationForExperimentCode_.get(index);  } else {
            return transformationForExperimentCodeBuilder_.getMessageOrBuilder(index);
          }
        }
        public java.util.List<? extends TransformationForExperimentCodeOrBuilder>
             getTransformationForExperimentCodeOrBuilderList() {
          if (transformationForExperimentCodeBuilder_ != null) {
            return transformationForExperimentCodeBuilder_.getMessageOrBuilderList();
          } else {
            return java.util.Collections.unmodifiableList(transformationForExperimentCode_);
          }
        }
        /**
         * Appends a builder that starts from the default entry and returns it; edits made through
         * it appear in this list when built.
         */
        public TransformationForExperimentCode.Builder addTransformationForExperimentCodeBuilder() {
          return getTransformationForExperimentCodeFieldBuilder().addBuilder(
              TransformationForExperimentCode.getDefaultInstance());
        }
        public TransformationForExperimentCode.Builder addTransformationForExperimentCodeBuilder(
            int index) {
          return getTransformationForExperimentCodeFieldBuilder().addBuilder(
              index, TransformationForExperimentCode.getDefaultInstance());
        }
        /**
         * The returned builders are live, so changes to them show up in the built list.
         */
        public java.util.List<TransformationForExperimentCode.Builder> 
             getTransformationForExperimentCodeBuilderList() {
          return getTransformationForExperimentCodeFieldBuilder().getBuilderList();
        }
        // Switches the list over to a field builder; the plain list is handed to it and dropped.
        public final com.google.protobuf.RepeatedFieldBuilderV3<
            TransformationForExperimentCode, TransformationForExperimentCode.Builder, TransformationForExperimentCodeOrBuilder> 
            getTransformationForExperimentCodeFieldBuilder() {
          // The list and its ownership bit are passed so the field builder knows whether it may
          // modify the list in place or must copy it first.
          if (transformationForExperimentCodeBuilder_ == null) {
            transformationForExperimentCodeBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                TransformationForExperimentCode, TransformationForExperimentCode.Builder, TransformationForExperimentCodeOrBuilder>(
                    transformationForExperimentCode_,
                    ((bitField0_ & 0x00000001) != 0),
                    getParentForChildren(),
                    isClean());
            // The plain list is nulled because the field builder now owns the entries; every
            // accessor checks the field builder first, so the null list is never read afterwards.
            transformationForExperimentCode_ = null;
          }
          return transformationForExperimentCodeBuilder_;
        }
        /**
         * Overridden only to return this Builder type for chaining.
         */
        @java.lang.Override
        public final Builder setUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        @java.lang.Override
        public final Builder mergeUnknownFields(
            final com.google.protobuf.UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }
      }
    }

    /**
     * Read-only view of the list wrapper shared by the message and its builder; the OrBuilder list
     * accessor lets callers read entries without building them.
     */
    public interface TransformationsForExperimentCodeOrBuilder extends
        MessageOrBuilder {

      TransformationForExperimentCode getTransformationForExperimentCode(int index);

      int getTransformationForExperimentCodeCount();

      java.util.List<TransformationForExperimentCode> 
          getTransformationForExperimentCodeList();

      TransformationForExperimentCodeOrBuilder getTransformationForExperimentCodeOrBuilder(
          int index);

      java.util.List<? extends TransformationForExperimentCodeOrBuilder> 
          getTransformationForExperimentCodeOrBuilderList();
    }
  }

  /**
   * Read-only view of the response; getResponseCase tells which of the two alternatives is
   * present, and the has methods report presence of each message field.
   */
  public interface ListTransformationForExperimentCodeResponseOrBuilder extends
      MessageOrBuilder {

    ErrorMessageOuterClass.BadRequest getBadRequest();

    ErrorMessageOuterClass.BadRequestOrBuilder getBadRequestOrBuilder();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    ListTransformationForExperimentCodeResponse.ResponseCase getResponseCase();

    ListTransformationForExperimentCodeResponse.TransformationsForExperimentCode getTransformationsForExperimentCode();

    ListTransformationForExperimentCodeResponse.TransformationsForExperimentCodeOrBuilder getTransformationsForExperimentCodeOrBuilder();

    boolean hasBadRequest();

    boolean hasProtocolVersion();

    boolean hasTransformationsForExperimentCode();
  }

  /**
   * Request message holding the experiment code in field 2 and an optional protocol version in
   * field 1.
   */
  public static final class ListTransformationForExperimentCodeRequest extends
      GeneratedMessageV3 implements
      ListTransformationForExperimentCodeRequestOrBuilder {
    /**
     * Field numbers match the tags written by getSerializedSize and are mixed into hashCode.
     */
    public static final int EXPERIMENT_CODE_FIELD_NUMBER = 2;
    public static final int PROTOCOL_VERSION_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    public static final ListTransformationForExperimentCodeRequest DEFAULT_INSTANCE =
        new ListTransformationForExperimentCodeRequest();
    /**
     * Single parser instance; parseFrom and parseDelimitedFrom below route through it, and
     * parsePartialFrom builds the message directly from the stream.
     */
    public static final Parser<ListTransformationForExperimentCodeRequest>
        PARSER = new AbstractParser<ListTransformationForExperimentCodeRequest>() {
      @java.lang.Override
      public ListTransformationForExperimentCodeRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ListTransformationForExperimentCodeRequest(input, extensionRegistry);
      }
    };
    /**
     * Same -1/1/0 memo scheme as the other messages.
     */
    public byte memoizedIsInitialized = -1;
    // Holds either a String or a ByteString; converted lazily by the getters.
    public volatile Object experimentCode_;
    /**
     * Null means the protocol version was never set; only then is field 1 left out of the encoding
     * and the hash.
     */
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;

    /**
     * Builders start from the empty default instance, so every field begins unset or empty.
     */
    public static ListTransformationForExperimentCodeRequest.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several requests can be
     * read one after another from one stream.
     */
    public static ListTransformationForExperimentCodeRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return GeneratedMessageV3
          .parseDelimitedWithIOException(PARSER, input);
    }

    public static ListTransformationForExperimentCodeRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Two requests are equal when protocol version presence and value, the experiment code text
     * and the unknown fields all match; the code is compared as a String, so a String-form and a
     * ByteString-form request with the same text are equal.
     */
    @java.lang.Override
    public boolean equals(final Object obj) {
      if (obj == this) {
       return true;
      }
      if (!(obj instanceof ListTransformationForExperimentCodeRequest)) {
        // Objects of any other type are left to the base class comparison.
        return super.equals(obj);
      }
      ListTransformationForExperimentCodeRequest other = (ListTransformationForExperimentCodeRequest) obj;

      if (hasProtocolVersion() != other.hasProtocolVersion()) return false;
      if (hasProtocolVersion()) {
        if (!getProtocolVersion()
            .equals(other.getProtocolVersion())) return false;
      }
      if (!getExperimentCode()
          .equals(other.getExperimentCode())) return false;
      if (!unknownFields.equals(other.unknownFields)) return false;
      return true;
    }

    /**
     * Decodes the cached bytes as UTF-8 once and stores the String back, so later calls return it
     * without decoding.
     */
    @java.lang.Override
    public String getExperimentCode() {
      Object ref = experimentCode_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((ByteString) ref).toStringUtf8();
      experimentCode_ = s;
      return s;
    }

    /**
     * The reverse of getExperimentCode: encodes the String once and caches the ByteString, which
     * serialization and size computation then reuse.
     */
    @java.lang.Override
    public ByteString getExperimentCodeBytes() {
      Object ref = experimentCode_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        experimentCode_ = b;
        return b;
      }
      return (ByteString) ref;
    }

    /**
     * Size is memoized, with -1 meaning not yet computed. Example: experiment code "abc" with no
     * protocol version gives 1 tag byte (field 2, length-delimited) + 1 length byte + 3 data bytes
     * = 5, plus any unknown fields.
     */
    @java.lang.Override
    public int getSerializedSize() {
      int size = memoizedSize;
      if (size != -1) return size;

      size = 0;
      if (protocolVersion_ != null) {
        size += CodedOutputStream
          .computeMessageSize(1, getProtocolVersion());
      }
      // An empty code is left out of the encoding, so it adds nothing; this call also caches the
      // ByteString form that computeStringSize then measures.
      if (!getExperimentCodeBytes().isEmpty()) {
        size += GeneratedMessageV3.computeStringSize(2, experimentCode_);
      }
      size += unknownFields.getSerializedSize();
      memoizedSize = size;
      return size;
    }

    /**
     * Hash is memoized in memoizedHashCode, where 0 means not yet computed.
     */
    @java.lang.Override
    public int hashCode() {
      if (memoizedHashCode != 0) {
        return memoizedHashCode;
      }
      int hash = 41;
      // The descriptor is mixed in first so messages of different types with equal field values
      // still tend to hash apart.
      hash = (19 * hash) + getDescriptor().hashCode();
      if (hasProtocolVersion()) {
        // The field number is mixed in only when the field is present, so hashes match the
        // presence rules used by equals.
        hash = (37 * hash) + PROTOCOL_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + getProtocolVersion().hashCode();
      }
      // The experiment code is always hashed, even when empty, matching equals, which always
      // compares it.
      hash = (37 * hash) + EXPERIMENT_CODE_FIELD_NUMBER;
      hash = (53 * hash) + getExperimentCode().hashCode();
      hash = (29 * hash) + unknownFields.hashCode();
      memoizedHashCode = hash;
      return hash;
    }

    /**
     * Same lazy binding of reflective accessors as the builder's table, keyed on the request
     * classes.
     */
    @java.lang.Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return TransformationForExperimentCodeOuterClass.getRequestFieldAccessorTable()
          .ensureFieldAccessorsInitialized(
              ListTransformationForExperimentCodeRequest.class, ListTransformationForExperimentCodeRequest.Builder.class);
    }

    /**
     * The request has no required fields, so the first call records 1 and every call returns true.
     */
    @java.lang.Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      memoizedIsInitialized = 1;
      return true;
    }
  }
}
