/*
 * Defines a protobuf request message for deleting transformations tied to an experiment code, plus
 * its mutable builder. The message carries an optional protocol version, an experiment code
 * string, and a oneof "target" that is either a TransformationsForExperimentCode list of names
 * (field 3) or an Empty "all" marker (field 4). The builder keeps each message-typed field either
 * as a plain value or, once a get*Builder or get*FieldBuilder method is called, inside a lazily
 * created SingleFieldBuilderV3. buildPartial copies whichever form is active into a new message.
 * The descriptors and accessor tables held by the outer class back the reflective setField and
 * clearField calls.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Empty;
import com.google.protobuf.EmptyOrBuilder;
import com.google.protobuf.GeneratedMessageV3;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import helpers.ProtocolVersionMerger;

public final class TransformationForExperimentCodeOuterClass {
  /**
   * Taken from index 0 of the file descriptor's message types, so it depends on the order in which
   * messages are declared in the descriptor.
   */
  public static final Descriptors.Descriptor firstMessageDescriptor =
      getDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessorTable;
  public static final Descriptors.Descriptor secondMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
  public static final Descriptors.Descriptor thirdMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
  public static final Descriptors.Descriptor fourthMessageDescriptor;
  public static final Descriptors.Descriptor fifthMessageDescriptor;
  public static final Descriptors.Descriptor sixthMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable sixthMessageFieldAccessorTable;

  /**
   * Read-only view shared by the message and its builder. The has* methods report presence of the
   * protocol version and of each oneof branch, and getTargetCase reports which branch, if any, is
   * set.
   */
  public static interface DeleteTransformationForExperimentCodeRequestOrBuilder extends
      com.google.protobuf.MessageOrBuilder {

    boolean hasProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    java.lang.String getExperimentCode();

    com.google.protobuf.ByteString
    getExperimentCodeBytes();

    boolean hasTransformationsForExperimentCode();

    DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode getTransformationsForExperimentCode();

    DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCodeOrBuilder getTransformationsForExperimentCodeOrBuilder();

    boolean hasAll();

    com.google.protobuf.Empty getAll();

    com.google.protobuf.EmptyOrBuilder getAllOrBuilder();

    public DeleteTransformationForExperimentCodeRequest.TargetCase getTargetCase();
  }

  public static final class DeleteTransformationForExperimentCodeRequest extends
      GeneratedMessageV3 implements
      DeleteTransformationForExperimentCodeRequestOrBuilder {
    /**
     * Single empty instance of the message.
     */
    public static final DeleteTransformationForExperimentCodeRequest DEFAULT_INSTANCE =
        new DeleteTransformationForExperimentCodeRequest();
    /**
     * Tag of the active oneof branch: 3 for the transformations list, 4 for "all", 0 when neither
     * is set. target holds the value and is only meaningful under that tag.
     */
    public int targetCase = 0;
    public Object target;
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
    /**
     * Holds either a String or a ByteString, so the text can be kept in whichever form was last
     * read or written.
     */
    public volatile java.lang.Object experimentCode;
    public byte memoizedIsInitialized = -1;

    /**
     * Each constant's number equals the field number of its oneof branch, and TARGET_NOT_SET uses
     * 0.
     */
    public enum TargetCase
        implements com.google.protobuf.Internal.EnumLite,
        InternalOneOfEnum {
      TRANSFORMATIONS_FOR_EXPERIMENT_CODE(3),
      ALL(4),
      TARGET_NOT_SET(0);
      private final int value;

      private TargetCase(int value) {
        this.value = value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static TargetCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Maps a stored tag to its constant. For example, 4 gives ALL and 0 gives TARGET_NOT_SET.
       * Any other number, such as 5, returns null rather than throwing.
       */
      public static TargetCase forNumber(int value) {
        switch (value) {
          case 3:
            return TRANSFORMATIONS_FOR_EXPERIMENT_CODE;
          case 4:
            return ALL;
          case 0:
            return TARGET_NOT_SET;
          default:
            return null;
        }
      }

      @java.lang.Override
      public int getNumber() {
        return this.value;
      }
    }

    /**
     * Read access to the repeated transformation names. The byte variant returns one entry's UTF-8
     * encoding by index.
     */
    public static interface TransformationsForExperimentCodeOrBuilder extends
        com.google.protobuf.MessageOrBuilder {

      java.util.List<java.lang.String> getTransformationNameList();

      int getTransformationNameCount();

      java.lang.String getTransformationName(int index);

      com.google.protobuf.ByteString
      getTransformationNameBytes(int index);
    }

    /**
     * Mutable builder. Each message field lives either in a plain field or in its
     * SingleFieldBuilderV3 once that builder exists, never in both. The oneof shares one target
     * slot and one targetCase tag across both branches.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<DeleteTransformationForExperimentCodeRequest.Builder> implements
        DeleteTransformationForExperimentCodeRequestOrBuilder {
      /**
       * Holds the value of the active oneof branch only while that branch has no field builder.
       * Its type follows targetCase.
       */
      public Object target;
      public int targetCase = 0;
      public ProtocolVersionOuterClass.ProtocolVersion protocolVersion;
      /**
       * Null until getProtocolVersionFieldBuilder runs. From then on it owns the value and
       * protocolVersion is kept null.
       */
      public com.google.protobuf.SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder> protocolVersionBuilder_;
      public Object experimentCode = "";
      /**
       * Null until getTransformationsForExperimentCodeFieldBuilder runs. Once created it is kept
       * across branch switches and is only cleared, not dropped.
       */
      public com.google.protobuf.SingleFieldBuilderV3<DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode, DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode.Builder, DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCodeOrBuilder> transformationsForExperimentCodeBuilder_;
      public com.google.protobuf.SingleFieldBuilderV3<Empty, Empty.Builder, EmptyOrBuilder> allBuilder_;

      public Builder() {
        DeleteTransformationForExperimentCodeRequest.shouldAlwaysUseFieldBuilders();
      }

      /**
       * Attaches the builder to a parent so that changes can be reported upward through the base
       * class.
       */
      public Builder(
          BuilderParent parent) {
        super(parent);
        DeleteTransformationForExperimentCodeRequest.shouldAlwaysUseFieldBuilders();
      }

      public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
        return TransformationForExperimentCodeOuterClass.getDeleteTransformationForExperimentCodeRequestDescriptor();
      }

      @java.lang.Override
      public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
        return TransformationForExperimentCodeOuterClass.getDeleteTransformationForExperimentCodeRequestFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                DeleteTransformationForExperimentCodeRequest.class,
                DeleteTransformationForExperimentCodeRequest.Builder.class);
      }

      public final void maybeForceBuilderInitialization() {
        DeleteTransformationForExperimentCodeRequest.shouldAlwaysUseFieldBuilders();
      }

      /**
       * Restores the empty state. The protocol version builder is discarded, while the two oneof
       * builders are kept but emptied. Resetting targetCase to 0 makes both branches read as
       * unset.
       */
      @java.lang.Override
      public Builder clear() {
        super.clear();
        if (protocolVersionBuilder_ == null) {
          protocolVersion = null;
        } else {
          protocolVersion = null;
          protocolVersionBuilder_ = null;
        }
        experimentCode = "";

        if (transformationsForExperimentCodeBuilder_ != null) {
          transformationsForExperimentCodeBuilder_.clear();
        }
        if (allBuilder_ != null) {
          allBuilder_.clear();
        }
        targetCase = 0;
        target = null;
        return this;
      }

      @java.lang.Override
      public com.google.protobuf.Descriptors.Descriptor
      getDescriptorForType() {
        return
            TransformationForExperimentCodeOuterClass.getDeleteTransformationForExperimentCodeRequestDescriptor();
      }

      @java.lang.Override
      public DeleteTransformationForExperimentCodeRequest getDefaultInstanceForType() {
        return DeleteTransformationForExperimentCodeRequest.getDefaultInstance();
      }

      /**
       * Any exception comes from the built message's own isInitialized check, because this
       * builder's isInitialized always returns true.
       */
      @java.lang.Override
      public DeleteTransformationForExperimentCodeRequest build() {
        DeleteTransformationForExperimentCodeRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each field from whichever form is active. For the oneof, only the branch matching
       * targetCase is copied. For example, with targetCase 4 and allBuilder_ present,
       * result.target becomes allBuilder_.build(). With targetCase 0, neither branch is written
       * and the result's target is left as the constructor set it. experimentCode is copied in
       * whatever form (String or ByteString) it currently holds.
       */
      @java.lang.Override
      public DeleteTransformationForExperimentCodeRequest buildPartial() {
        DeleteTransformationForExperimentCodeRequest result = new DeleteTransformationForExperimentCodeRequest(this);
        if (protocolVersionBuilder_ == null) {
          result.protocolVersion = protocolVersion;
        } else {
          result.protocolVersion = protocolVersionBuilder_.build();
        }
        result.experimentCode = experimentCode;
        if (targetCase == 3) {
          if (transformationsForExperimentCodeBuilder_ == null) {
            result.target = target;
          } else {
            result.target = transformationsForExperimentCodeBuilder_.build();
          }
        }
        if (targetCase == 4) {
          if (allBuilder_ == null) {
            result.target = target;
          } else {
            result.target = allBuilder_.build();
          }
        }
        result.targetCase = targetCase;
        onBuilt();
        return result;
      }

      @java.lang.Override
      public Builder clone() {
        return super.clone();
      }

      @java.lang.Override
      public Builder setField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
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
          int index, java.lang.Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @java.lang.Override
      public Builder addRepeatedField(
          com.google.protobuf.Descriptors.FieldDescriptor field,
          java.lang.Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * Takes the typed path for messages of this same type and falls back to the reflective base
       * merge for any other message.
       */
      @java.lang.Override
      public Builder mergeFrom(com.google.protobuf.Message other) {
        if (other instanceof DeleteTransformationForExperimentCodeRequest) {
          return mergeFrom((DeleteTransformationForExperimentCodeRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges field by field. Merging the default instance is skipped by an identity check. The
       * protocol version is merged only when the other message has one. The experiment code is
       * overwritten only when the other's is non-empty, so an empty string never clears ours. For
       * the oneof, the other's active branch is merged into this builder, which switches our
       * branch when the two differ; TARGET_NOT_SET leaves our branch unchanged.
       */
      public Builder mergeFrom(DeleteTransformationForExperimentCodeRequest other) {
        if (other == DeleteTransformationForExperimentCodeRequest.getDefaultInstance()) {
          return this;
        }
        if (other.hasProtocolVersion()) {
          mergeProtocolVersion(other.getProtocolVersion());
        }
        if (!other.getExperimentCode().isEmpty()) {
          experimentCode = other.experimentCode;
          onChanged();
        }
        switch (other.getTargetCase()) {
          case TRANSFORMATIONS_FOR_EXPERIMENT_CODE: {
            mergeTransformationsForExperimentCode(other.getTransformationsForExperimentCode());
            break;
          }
          case ALL: {
            mergeAll(other.getAll());
            break;
          }
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Always true, so build() relies only on the built message's own check.
       */
      @java.lang.Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a partial message and merges it in the finally block. When parsing fails, the
       * unfinished message is still merged before the exception is rethrown. Fields read before
       * the error therefore remain in this builder, and an underlying IOException is rethrown in
       * place of the protobuf wrapper.
       */
      @java.lang.Override
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        DeleteTransformationForExperimentCodeRequest parsedMessage = null;
        try {
          parsedMessage = (DeleteTransformationForExperimentCodeRequest) DeleteTransformationForExperimentCodeRequest.getParser()
              .parsePartialFrom(input, extensionRegistry);
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
          parsedMessage = (DeleteTransformationForExperimentCodeRequest) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Converts the stored tag through forNumber, so an unset oneof yields TARGET_NOT_SET.
       */
      @java.lang.Override
      public DeleteTransformationForExperimentCodeRequest.TargetCase getTargetCase() {
        return DeleteTransformationForExperimentCodeRequest.TargetCase.forNumber(
            targetCase);
      }

      /**
       * Resets only the tag and the plain value. Any existing oneof field builders keep their
       * contents.
       */
      public Builder clearTarget() {
        targetCase = 0;
        target = null;
        onChanged();
        return this;
      }


      /**
       * Becomes true as soon as a field builder exists, even if nothing was set on it.
       */
      @java.lang.Override
      public boolean hasProtocolVersion() {
        return protocolVersionBuilder_ != null || protocolVersion != null;
      }

      /**
       * Never returns null. It falls back to the default instance when no value is set.
       */
      @java.lang.Override
      public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        if (protocolVersionBuilder_ == null) {
          return protocolVersion == null ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        } else {
          return protocolVersionBuilder_.getMessage();
        }
      }

      /**
       * In plain mode a null value throws NullPointerException. Once the field builder exists, the
       * value is handed to its setMessage instead.
       */
      public Builder setProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          protocolVersion = value;
          onChanged();
        } else {
          protocolVersionBuilder_.setMessage(value);
        }

        return this;
      }

      /**
       * The given builder is built immediately, so later edits to builderForValue do not reach
       * this field.
       */
      public Builder setProtocolVersion(
          ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
        if (protocolVersionBuilder_ == null) {
          protocolVersion = builderForValue.build();
          onChanged();
        } else {
          protocolVersionBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * When a value is already present in plain mode, it is combined with the new one through
       * ProtocolVersionMerger.merge. Otherwise the new value is stored as-is. In builder mode the
       * field builder's mergeFrom does the merge.
       */
      public Builder mergeProtocolVersion(ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder_ == null) {
          if (protocolVersion != null) {
            protocolVersion =
                ProtocolVersionMerger.merge(protocolVersion, value);
          } else {
            protocolVersion = value;
          }
          onChanged();
        } else {
          protocolVersionBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * In builder mode the field builder is dropped rather than cleared, so a later
       * getProtocolVersionBuilder starts from the default instance.
       */
      public Builder clearProtocolVersion() {
        if (protocolVersionBuilder_ == null) {
          protocolVersion = null;
          onChanged();
        } else {
          protocolVersion = null;
          protocolVersionBuilder_ = null;
        }

        return this;
      }

      /**
       * Switches the field into builder mode. Edits made on the returned builder appear in the
       * next build or buildPartial.
       */
      public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {

        onChanged();
        return getProtocolVersionFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        if (protocolVersionBuilder_ != null) {
          return protocolVersionBuilder_.getMessageOrBuilder();
        } else {
          return protocolVersion == null ?
              ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance() : protocolVersion;
        }
      }

      /**
       * Creates the builder once, seeded with the current value (the default instance if unset).
       * It then nulls the plain field so the builder is the only holder of the value.
       */
      public final com.google.protobuf.SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
      getProtocolVersionFieldBuilder() {
        if (protocolVersionBuilder_ == null) {
          protocolVersionBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ProtocolVersionOuterClass.ProtocolVersion, ProtocolVersionOuterClass.ProtocolVersion.Builder, ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
              getProtocolVersion(),
              getParentForChildren(),
              isClean());
          protocolVersion = null;
        }
        return protocolVersionBuilder_;
      }

      /**
       * When the stored form is a ByteString, it is decoded as UTF-8 and the String is cached
       * back. For example, the bytes 0x61 0x62 become "ab" and later calls return that String
       * directly.
       */
      @java.lang.Override
      public java.lang.String getExperimentCode() {
        java.lang.Object ref = experimentCode;
        if (!(ref instanceof java.lang.String)) {
          com.google.protobuf.ByteString bs =
              (com.google.protobuf.ByteString) ref;
          java.lang.String s = bs.toStringUtf8();
          experimentCode = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }

      /**
       * Does the opposite caching, encoding a stored String to UTF-8 and keeping the ByteString.
       * Alternating calls therefore flip the stored form each time.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
      getExperimentCodeBytes() {
        java.lang.Object ref = experimentCode;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b =
              com.google.protobuf.ByteString.copyFromUtf8(
                  (java.lang.String) ref);
          experimentCode = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }

      /**
       * Rejects null with NullPointerException. Any String is accepted, including the empty one.
       */
      public Builder setExperimentCode(
          java.lang.String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        experimentCode = value;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's experiment code rather than a literal.
       */
      public Builder clearExperimentCode() {

        experimentCode = getDefaultInstance().getExperimentCode();
        onChanged();
        return this;
      }

      /**
       * The bytes are checked by checkUtf8 before being stored, so getExperimentCode can later
       * decode them.
       */
      public Builder setExperimentCodeBytes(
          com.google.protobuf.ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        DeleteTransformationForExperimentCodeRequest.checkUtf8(value);

        experimentCode = value;
        onChanged();
        return this;
      }

      /**
       * Checks only the tag, so it stays true even if the branch holds an empty list.
       */
      @java.lang.Override
      public boolean hasTransformationsForExperimentCode() {
        return targetCase == 3;
      }

      /**
       * Returns the default instance whenever another branch, or none, is active, so the result is
       * never null.
       */
      @java.lang.Override
      public DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode getTransformationsForExperimentCode() {
        if (transformationsForExperimentCodeBuilder_ == null) {
          if (targetCase == 3) {
            return (DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode) target;
          }
          return DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode.getDefaultInstance();
        } else {
          if (targetCase == 3) {
            return transformationsForExperimentCodeBuilder_.getMessage();
          }
          return DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode.getDefaultInstance();
        }
      }

      /**
       * Sets the tag to 3. Because both branches share target, this replaces an "all" value set in
       * plain mode.
       */
      public Builder setTransformationsForExperimentCode(DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode value) {
        if (transformationsForExperimentCodeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          target = value;
          onChanged();
        } else {
          transformationsForExperimentCodeBuilder_.setMessage(value);
        }
        targetCase = 3;
        return this;
      }

      public Builder setTransformationsForExperimentCode(
          DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode.Builder builderForValue) {
        if (transformationsForExperimentCodeBuilder_ == null) {
          target = builderForValue.build();
          onChanged();
        } else {
          transformationsForExperimentCodeBuilder_.setMessage(builderForValue.build());
        }
        targetCase = 3;
        return this;
      }

      /**
       * When this branch is already active with a non-default value, the two are merged field by
       * field through a temporary builder. Otherwise the value replaces whatever target held. For
       * example, with ALL active, merging a list replaces it and the tag becomes 3.
       */
      public Builder mergeTransformationsForExperimentCode(DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode value) {
        if (transformationsForExperimentCodeBuilder_ == null) {
          if (targetCase == 3 &&
              target != DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode.getDefaultInstance()) {
            target = DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode.newBuilder((DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode) target)
                .mergeFrom(value).buildPartial();
          } else {
            target = value;
          }
          onChanged();
        } else {
          if (targetCase == 3) {
            transformationsForExperimentCodeBuilder_.mergeFrom(value);
          } else {
            transformationsForExperimentCodeBuilder_.setMessage(value);
          }
        }
        targetCase = 3;
        return this;
      }

      /**
       * Resets the tag only when this branch is active, so clearing it while ALL is set leaves ALL
       * intact. The field builder, if present, is emptied in either case.
       */
      public Builder clearTransformationsForExperimentCode() {
        if (transformationsForExperimentCodeBuilder_ == null) {
          if (targetCase == 3) {
            targetCase = 0;
            target = null;
            onChanged();
          }
        } else {
          if (targetCase == 3) {
            targetCase = 0;
            target = null;
          }
          transformationsForExperimentCodeBuilder_.clear();
        }
        return this;
      }

      /**
       * Activates this branch through its field builder, even when ALL was set before.
       */
      public DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode.Builder getTransformationsForExperimentCodeBuilder() {
        return getTransformationsForExperimentCodeFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCodeOrBuilder getTransformationsForExperimentCodeOrBuilder() {
        if ((targetCase == 3) && (transformationsForExperimentCodeBuilder_ != null)) {
          return transformationsForExperimentCodeBuilder_.getMessageOrBuilder();
        } else {
          if (targetCase == 3) {
            return (DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode) target;
          }
          return DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode.getDefaultInstance();
        }
      }

      /**
       * Seeds a new builder from target when this branch is active, or from the default instance
       * otherwise. target is then nulled because the builder now holds the value. Every call sets
       * the tag to 3 and reports a change.
       */
      public final com.google.protobuf.SingleFieldBuilderV3<DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode, DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode.Builder, DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCodeOrBuilder>
      getTransformationsForExperimentCodeFieldBuilder() {
        if (transformationsForExperimentCodeBuilder_ == null) {
          if (!(targetCase == 3)) {
            target = DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode.getDefaultInstance();
          }
          transformationsForExperimentCodeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode, DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode.Builder, DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCodeOrBuilder>(
              (DeleteTransformationForExperimentCodeRequest.TransformationsForExperimentCode) target,
              getParentForChildren(),
              isClean());
          target = null;
        }
        targetCase = 3;
        onChanged();
        return transformationsForExperimentCodeBuilder_;
      }

      /**
       * Checks only the tag, since an Empty value carries no content of its own.
       */
      @java.lang.Override
      public boolean hasAll() {
        return targetCase == 4;
      }

      /**
       * Returns the default Empty whenever the "all" branch is inactive, so the result is never
       * null.
       */
      @java.lang.Override
      public Empty getAll() {
        if (allBuilder_ == null) {
          if (targetCase == 4) {
            return (Empty) target;
          }
          return Empty.getDefaultInstance();
        } else {
          if (targetCase == 4) {
            return allBuilder_.getMessage();
          }
          return Empty.getDefaultInstance();
        }
      }

      /**
       * Sets the tag to 4. A plain-mode list value held in target is replaced.
       */
      public Builder setAll(Empty value) {
        if (allBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          target = value;
          onChanged();
        } else {
          allBuilder_.setMessage(value);
        }
        targetCase = 4;
        return this;
      }

      public Builder setAll(
          Empty.Builder builderForValue) {
        if (allBuilder_ == null) {
          target = builderForValue.build();
          onChanged();
        } else {
          allBuilder_.setMessage(builderForValue.build());
        }
        targetCase = 4;
        return this;
      }

      /**
       * Mirrors mergeTransformationsForExperimentCode. Merging into an active non-default value
       * goes through a temporary builder; otherwise the given Empty is stored and the tag becomes
       * 4.
       */
      public Builder mergeAll(Empty value) {
        if (allBuilder_ == null) {
          if (targetCase == 4 &&
              target != Empty.getDefaultInstance()) {
            target = Empty.newBuilder((Empty) target)
                .mergeFrom(value).buildPartial();
          } else {
            target = value;
          }
          onChanged();
        } else {
          if (targetCase == 4) {
            allBuilder_.mergeFrom(value);
          } else {
            allBuilder_.setMessage(value);
          }
        }
        targetCase = 4;
        return this;
      }

      /**
       * Resets the tag only when "all" is the active branch. Any existing field builder is emptied
       * regardless.
       */
      public Builder clearAll() {
        if (allBuilder_ == null) {
          if (targetCase == 4) {
            targetCase = 0;
            target = null;
            onChanged();
          }
        } else {
          if (targetCase == 4) {
            targetCase = 0;
            target = null;
          }
          allBuilder_.clear();
        }
        return this;
      }

      /**
       * Activates the "all" branch through its field builder, discarding a plain-mode list value.
       */
      public Empty.Builder getAllBuilder() {
        return getAllFieldBuilder().getBuilder();
      }

      @java.lang.Override
      public EmptyOrBuilder getAllOrBuilder() {
        if ((targetCase == 4) && (allBuilder_ != null)) {
          return allBuilder_.getMessageOrBuilder();
        } else {
          if (targetCase == 4) {
            return (Empty) target;
          }
          return Empty.getDefaultInstance();
        }
      }

      /**
       * Creates the builder once, seeded from target when "all" is active or from the default
       * Empty otherwise. Every call sets the tag to 4 and reports a change.
       */
      public final com.google.protobuf.SingleFieldBuilderV3<Empty, Empty.Builder, EmptyOrBuilder>
      getAllFieldBuilder() {
        if (allBuilder_ == null) {
          if (!(targetCase == 4)) {
            target = Empty.getDefaultInstance();
          }
          allBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<Empty, Empty.Builder, EmptyOrBuilder>(
              (Empty) target,
              getParentForChildren(),
              isClean());
          target = null;
        }
        targetCase = 4;
        onChanged();
        return allBuilder_;
      }

      @java.lang.Override
      public final Builder setUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      /**
       * Called by the typed mergeFrom to carry over the other message's unknown fields.
       */
      @java.lang.Override
      public final Builder mergeUnknownFields(
          final com.google.protobuf.UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }
}
