/*
 * Defines the generated protobuf message for a delete-transformation request, along with its
 * builder, enum and reflection descriptors. The request carries an optional ProtocolVersion, a
 * regCode string, and a oneof called target. That oneof holds either a TransformationsForRegCode
 * message, which is a list of transformation names, or an Empty "all" marker. The Builder collects
 * field values, and buildPartial copies them into a new message. Each nested message can live
 * either as a plain object or inside a lazily created SingleFieldBuilderV3. The pair targetCase_
 * and target decides which oneof member is set: 3, 4, or 0 for none.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Empty;
import com.google.protobuf.EmptyOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.ProtocolVersionOuterClass;

import java.io.IOException;
import java.util.List;

public final class TransformationForRegCodeOuterClass {
  /**
   * Takes the message type at index 0 of this file's descriptor; the other descriptor and
   * accessor-table constants follow the same scheme.
   */
  public static final Descriptors.Descriptor firstMessageDescriptor =
      getDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable firstFieldAccessorTable;
  public static final Descriptors.Descriptor secondMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable secondFieldAccessorTable;
  public static final Descriptors.Descriptor thirdMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable thirdFieldAccessorTable;
  public static final Descriptors.Descriptor fourthMessageDescriptor;
  public static final Descriptors.Descriptor fifthMessageDescriptor;
  public static final Descriptors.Descriptor sixthMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable sixthFieldAccessorTable;

  /**
   * Read-only view shared by the message and its Builder. The Builder's getters below return
   * default instances instead of null when a field or oneof member is unset.
   */
  public interface DeleteTransformationForRegCodeRequestOrBuilder
      extends
      MessageOrBuilder {

    com.velvevia.protobuf.common.types.ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion();

    ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder();

    String getRegCode();

    ByteString getRegCodeBytes();

    boolean hasTransformationsForRegCode();

    DeleteTransformationForRegCodeRequest.TransformationsForRegCode getTransformationsForRegCode();

    DeleteTransformationForRegCodeRequest.TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder();

    boolean hasAll();

    Empty getAll();

    EmptyOrBuilder getAllOrBuilder();

    boolean hasProtocolVersion();

    DeleteTransformationForRegCodeRequest.TargetCase getTargetCase();
  }

  public static final class DeleteTransformationForRegCodeRequest
      extends GeneratedMessageV3
      implements DeleteTransformationForRegCodeRequestOrBuilder {
    /**
     * Shared empty message. The typed mergeFrom compares against it by identity so that merging it
     * costs nothing.
     */
    public static final DeleteTransformationForRegCodeRequest DEFAULT_INSTANCE =
        new DeleteTransformationForRegCodeRequest();

    /**
     * targetCase_ holds the field number of the oneof member that is set (3 or 4), or 0 when none
     * is. target holds that member's value and is cast according to targetCase_.
     */
    public int targetCase_ = 0;
    public Object target;

    /**
     * Maps oneof field numbers to cases.
     */
    public enum TargetCase
        implements
            Internal.EnumLite,
            AbstractMessageLite.InternalOneOfEnum {
      TRANSFORMATIONS_FOR_REG_CODE(3),
      ALL(4),
      TARGET_NOT_SET(0);
      private final int value;

      private TargetCase(int value) {
        this.value = value;
      }
      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @Deprecated
      public static TargetCase valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Any number other than 3, 4 or 0 yields null. For example, forNumber(5) returns null rather
       * than TARGET_NOT_SET.
       */
      public static TargetCase forNumber(int value) {
        switch (value) {
          case 3:
            return TRANSFORMATIONS_FOR_REG_CODE;
          case 4:
            return ALL;
          case 0:
            return TARGET_NOT_SET;
          default:
            return null;
        }
      }

      @Override
      public int getNumber() {
        return this.value;
      }
    };

    /**
     * Accessors for a repeated string field. The index-based getters address one name, and the
     * count bounds valid indexes.
     */
    public interface TransformationsForRegCodeOrBuilder extends MessageOrBuilder {
      String getTransformationName(int index);

      ByteString getTransformationNameBytes(int index);

      int getTransformationNameCount();

      List<String> getTransformationNameList();
    }

    /**
     * A null protocolVersion_ means the field is unset. regCode may hold either a String or a
     * ByteString.
     */
    public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_;
    public volatile Object regCode;
    public byte memoizedIsInitialized = -1;

    /**
     * Mutable builder for the request. It keeps its own copies of every field plus the optional
     * sub-builders, and copies them into a fresh message on buildPartial.
     */
    public static final class Builder
        extends GeneratedMessageV3.Builder<Builder>
        implements
            DeleteTransformationForRegCodeRequestOrBuilder {
      public static final Descriptors.Descriptor getDescriptor() {
        return TransformationForRegCodeOuterClass
            .getDeleteTransformationForRegCodeRequestDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return TransformationForRegCodeOuterClass
            .getDeleteTransformationForRegCodeRequestFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                DeleteTransformationForRegCodeRequest.class,
                DeleteTransformationForRegCodeRequest.Builder.class);
      }

      public Builder() {
        DeleteTransformationForRegCodeRequest.prepareFieldBuilders();
      }

      /**
       * Passing a parent lets changes made through this builder be reported to an enclosing
       * builder.
       */
      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        DeleteTransformationForRegCodeRequest.prepareFieldBuilders();
      }

      public final void maybeForceBuilderInitialization() {
        DeleteTransformationForRegCodeRequest.prepareFieldBuilders();
      }

      /**
       * Resets every field. The protocol version builder is dropped entirely, while the two oneof
       * sub-builders are only emptied and stay attached. Setting targetCase_ to 0 makes
       * buildPartial ignore whatever they held.
       */
      @Override
      public Builder clear() {
        super.clear();
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = null;
        } else {
          protocolVersion_ = null;
          protocolVersionBuilder_ = null;
        }
        regCode = "";

        if (transformationsForRegCodeBuilder_ != null) {
          transformationsForRegCodeBuilder_.clear();
        }
        if (allBuilder_ != null) {
          allBuilder_.clear();
        }
        targetCase_ = 0;
        target = null;
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return TransformationForRegCodeOuterClass
            .getDeleteTransformationForRegCodeRequestDescriptor();
      }

      @Override
      public DeleteTransformationForRegCodeRequest getDefaultInstanceForType() {
        return DeleteTransformationForRegCodeRequest.getDefaultInstance();
      }

      /**
       * Builds the message, then throws an UninitializedMessageException if the result reports
       * itself as not initialized.
       */
      @Override
      public DeleteTransformationForRegCodeRequest build() {
        DeleteTransformationForRegCodeRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * For each nested message, the value comes from its sub-builder when one exists, otherwise
       * from the plain field. The oneof is copied only for the active case. For example, with
       * targetCase_ 4 and allBuilder_ set, result.target becomes allBuilder_.build() and any
       * transformations builder is not read. regCode is passed over as-is, whether it is a String
       * or a ByteString.
       */
      @Override
      public DeleteTransformationForRegCodeRequest buildPartial() {
        DeleteTransformationForRegCodeRequest result =
            new DeleteTransformationForRegCodeRequest(this);
        if (protocolVersionBuilder_ == null) {
          result.protocolVersion_ = protocolVersion_;
        } else {
          result.protocolVersion_ = protocolVersionBuilder_.build();
        }
        result.regCode = regCode;
        if (targetCase_ == 3) {
          if (transformationsForRegCodeBuilder_ == null) {
            result.target = target;
          } else {
            result.target = transformationsForRegCodeBuilder_.build();
          }
        }
        if (targetCase_ == 4) {
          if (allBuilder_ == null) {
            result.target = target;
          } else {
            result.target = allBuilder_.build();
          }
        }
        result.targetCase_ = targetCase_;
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field, Object value) {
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
          Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      /**
       * Uses the typed merge when possible. Any other Message goes through the generic
       * descriptor-based merge in the superclass.
       */
      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof DeleteTransformationForRegCodeRequest) {
          return mergeFrom((DeleteTransformationForRegCodeRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merges field by field rather than replacing. The protocol version is merged into any
       * existing one. regCode is overwritten only when the other value is non-empty: if this holds
       * "A" and other holds "", "A" stays. The oneof member from other is merged through the merge
       * methods below, which also switch this builder to that case.
       */
      public Builder mergeFrom(DeleteTransformationForRegCodeRequest other) {
        if (other == DeleteTransformationForRegCodeRequest.getDefaultInstance())
          return this;
        if (other.hasProtocolVersion()) {
          mergeProtocolVersion(other.getProtocolVersion());
        }
        if (!other.getRegCode().isEmpty()) {
          regCode = other.regCode;
          onChanged();
        }
        switch (other.getTargetCase()) {
          case TRANSFORMATIONS_FOR_REG_CODE:
            {
              mergeTransformationsForRegCode(other.getTransformationsForRegCode());
              break;
            }
          case ALL:
            {
              mergeAll(other.getAll());
              break;
            }
          case TARGET_NOT_SET:
            {
              break;
            }
        }
        this.mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * The builder checks no required fields and always reports itself initialized.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses a whole message, then merges it. If parsing fails, the partly read message is still
       * merged in the finally block before the underlying IOException is rethrown. The builder
       * therefore keeps whatever was decoded before the error.
       */
      @Override
      public Builder mergeFrom(
          CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws IOException {
        DeleteTransformationForRegCodeRequest parsedMessage = null;
        try {
          parsedMessage =
              (DeleteTransformationForRegCodeRequest)
                  DeleteTransformationForRegCodeRequest.parserInstance()
                      .parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (DeleteTransformationForRegCodeRequest) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Builder-side oneof state, with the same meaning as on the message. While a sub-builder for
       * the active case exists, target is null and the value lives in that sub-builder.
       */
      public int targetCase_ = 0;
      public Object target;

      @Override
      public TargetCase getTargetCase() {
        return TargetCase.forNumber(targetCase_);
      }

      /**
       * Resets only the case and the value. The sub-builders are not cleared, so a later
       * getTransformationsForRegCodeBuilder or getAllBuilder call returns an existing sub-builder
       * with its earlier contents.
       */
      public Builder clearTarget() {
        targetCase_ = 0;
        target = null;
        onChanged();
        return this;
      }

      /**
       * Only one of protocolVersion_ and protocolVersionBuilder_ is used at a time. Once the field
       * builder exists, protocolVersion_ is set to null and every read goes through the builder.
       */
      public ProtocolVersionOuterClass.ProtocolVersion protocolVersion_ = null;
      public SingleFieldBuilderV3<
              ProtocolVersionOuterClass.ProtocolVersion,
              ProtocolVersionOuterClass.ProtocolVersion.Builder,
              ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
          protocolVersionBuilder_;

      /**
       * Presence means either slot is non-null. Merely calling getProtocolVersionBuilder therefore
       * marks the field as present, even if nothing was set on it.
       */
      @Override
      public boolean hasProtocolVersion() {
        return protocolVersionBuilder_ != null || protocolVersion_ != null;
      }

      /**
       * Never returns null. An unset field yields the ProtocolVersion default instance.
       */
      @Override
      public ProtocolVersionOuterClass.ProtocolVersion getProtocolVersion() {
        if (protocolVersionBuilder_ == null) {
          return protocolVersion_ == null
              ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance()
              : protocolVersion_;
        } else {
          return protocolVersionBuilder_.getMessage();
        }
      }

      /**
       * Null is rejected when no field builder exists. In builder mode the value is handed to the
       * field builder, which reports the change itself, so onChanged is only called directly on
       * the plain path.
       */
      public Builder setProtocolVersion(
          ProtocolVersionOuterClass.ProtocolVersion value) {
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

      /**
       * The given builder is built immediately, so later changes to builderForValue do not reach
       * this request.
       */
      public Builder setProtocolVersion(
          ProtocolVersionOuterClass.ProtocolVersion.Builder builderForValue) {
        if (protocolVersionBuilder_ == null) {
          protocolVersion_ = builderForValue.build();
          onChanged();
        } else {
          protocolVersionBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * When a value already exists, it is merged into a copy via
       * newBuilder(existing).mergeFrom(value).buildPartial(). For example, if the existing value
       * sets one field and value sets another, the result has both; where both set a field, value
       * wins. With no existing value, value is stored as given.
       */
      public Builder mergeProtocolVersion(
          ProtocolVersionOuterClass.ProtocolVersion value) {
        if (protocolVersionBuilder_ == null) {
          if (protocolVersion_ != null) {
            protocolVersion_ =
                ProtocolVersionOuterClass.ProtocolVersion.newBuilder(protocolVersion_)
                    .mergeFrom(value)
                    .buildPartial();
          } else {
            protocolVersion_ = value;
          }
          onChanged();
        } else {
          protocolVersionBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * Drops the field builder as well. Builders previously returned by getProtocolVersionBuilder
       * are no longer connected to this request.
       */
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
       * Switches the field into builder mode and marks it present. Edits made through the returned
       * builder show up in later builds.
       */
      public ProtocolVersionOuterClass.ProtocolVersion.Builder getProtocolVersionBuilder() {

        onChanged();
        return getProtocolVersionFieldBuilder().getBuilder();
      }

      @Override
      public ProtocolVersionOuterClass.ProtocolVersionOrBuilder getProtocolVersionOrBuilder() {
        if (protocolVersionBuilder_ != null) {
          return protocolVersionBuilder_.getMessageOrBuilder();
        } else {
          return protocolVersion_ == null
              ? ProtocolVersionOuterClass.ProtocolVersion.getDefaultInstance()
              : protocolVersion_;
        }
      }

      /**
       * Creates the field builder on first use, seeded with the current value or the default
       * instance. protocolVersion_ is then nulled so the builder becomes the only holder of the
       * value.
       */
      public final SingleFieldBuilderV3<
              ProtocolVersionOuterClass.ProtocolVersion,
              ProtocolVersionOuterClass.ProtocolVersion.Builder,
              ProtocolVersionOuterClass.ProtocolVersionOrBuilder>
          getProtocolVersionFieldBuilder() {
        if (protocolVersionBuilder_ == null) {
          protocolVersionBuilder_ =
              new SingleFieldBuilderV3<
                  ProtocolVersionOuterClass.ProtocolVersion,
                  ProtocolVersionOuterClass.ProtocolVersion.Builder,
                  ProtocolVersionOuterClass.ProtocolVersionOrBuilder>(
                  getProtocolVersion(), getParentForChildren(), isClean());
          protocolVersion_ = null;
        }
        return protocolVersionBuilder_;
      }

      /**
       * Holds either a String or a ByteString. Each getter converts lazily and caches its own form
       * in this field. For example, after setRegCodeBytes with the UTF-8 bytes of "X", the first
       * getRegCode decodes them and stores the String "X".
       */
      public Object regCode = "";

      @Override
      public String getRegCode() {
        Object ref = regCode;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          regCode = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getRegCodeBytes() {
        Object ref = regCode;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          regCode = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setRegCode(String value) {
        if (value == null) {
          throw new NullPointerException();
        }

        regCode = value;
        onChanged();
        return this;
      }

      /**
       * Resets to the default instance's regCode value rather than to a literal.
       */
      public Builder clearRegCode() {

        regCode = getDefaultInstance().getRegCode();
        onChanged();
        return this;
      }

      /**
       * The bytes are passed to checkUtf8 before they are stored, so getRegCode can later decode
       * them as UTF-8.
       */
      public Builder setRegCodeBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        DeleteTransformationForRegCodeRequest.checkUtf8(value);

        regCode = value;
        onChanged();
        return this;
      }

      /**
       * Sub-builder for oneof member 3. It is created only by
       * getTransformationsForRegCodeFieldBuilder.
       */
      public SingleFieldBuilderV3<
              TransformationsForRegCode,
              TransformationsForRegCode.Builder,
              TransformationsForRegCodeOrBuilder>
          transformationsForRegCodeBuilder_;

      @Override
      public boolean hasTransformationsForRegCode() {
        return targetCase_ == 3;
      }

      /**
       * Returns the default instance whenever the active case is not 3, even if a sub-builder with
       * contents exists.
       */
      @Override
      public TransformationsForRegCode getTransformationsForRegCode() {
        if (transformationsForRegCodeBuilder_ == null) {
          if (targetCase_ == 3) {
            return (TransformationsForRegCode) target;
          }
          return TransformationsForRegCode.getDefaultInstance();
        } else {
          if (targetCase_ == 3) {
            return transformationsForRegCodeBuilder_.getMessage();
          }
          return TransformationsForRegCode.getDefaultInstance();
        }
      }

      /**
       * Sets the case to 3 whatever the previous case was. Because both members share the target
       * slot, this replaces an earlier "all" selection.
       */
      public Builder setTransformationsForRegCode(
          TransformationsForRegCode value) {
        if (transformationsForRegCodeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          target = value;
          onChanged();
        } else {
          transformationsForRegCodeBuilder_.setMessage(value);
        }
        targetCase_ = 3;
        return this;
      }

      public Builder setTransformationsForRegCode(
          TransformationsForRegCode.Builder builderForValue) {
        if (transformationsForRegCodeBuilder_ == null) {
          target = builderForValue.build();
          onChanged();
        } else {
          transformationsForRegCodeBuilder_.setMessage(builderForValue.build());
        }
        targetCase_ = 3;
        return this;
      }

      /**
       * Merges only when case 3 is already active and target is not the default instance, compared
       * by identity. Otherwise value replaces target. For example, after setAll, this call stores
       * value as-is and switches to case 3. In builder mode it merges into the sub-builder if case
       * 3 is active, otherwise it overwrites the sub-builder's contents.
       */
      public Builder mergeTransformationsForRegCode(
          TransformationsForRegCode value) {
        if (transformationsForRegCodeBuilder_ == null) {
          if (targetCase_ == 3
              && target != TransformationsForRegCode.getDefaultInstance()) {
            target =
                TransformationsForRegCode.newBuilder((TransformationsForRegCode) target)
                    .mergeFrom(value)
                    .buildPartial();
          } else {
            target = value;
          }
          onChanged();
        } else {
          if (targetCase_ == 3) {
            transformationsForRegCodeBuilder_.mergeFrom(value);
          } else {
            transformationsForRegCodeBuilder_.setMessage(value);
          }
        }
        targetCase_ = 3;
        return this;
      }

      /**
       * Leaves the oneof untouched unless case 3 is active. In builder mode the sub-builder is
       * cleared either way.
       */
      public Builder clearTransformationsForRegCode() {
        if (transformationsForRegCodeBuilder_ == null) {
          if (targetCase_ == 3) {
            targetCase_ = 0;
            target = null;
            onChanged();
          }
        } else {
          if (targetCase_ == 3) {
            targetCase_ = 0;
            target = null;
          }
          transformationsForRegCodeBuilder_.clear();
        }
        return this;
      }

      /**
       * Switches the oneof to case 3 as a side effect.
       */
      public TransformationsForRegCode.Builder getTransformationsForRegCodeBuilder() {
        return getTransformationsForRegCodeFieldBuilder().getBuilder();
      }

      @Override
      public TransformationsForRegCodeOrBuilder getTransformationsForRegCodeOrBuilder() {
        if ((targetCase_ == 3) && (transformationsForRegCodeBuilder_ != null)) {
          return transformationsForRegCodeBuilder_.getMessageOrBuilder();
        } else {
          if (targetCase_ == 3) {
            return (TransformationsForRegCode) target;
          }
          return TransformationsForRegCode.getDefaultInstance();
        }
      }

      /**
       * When case 3 is not active, the new sub-builder is seeded with the default instance, and
       * whatever target held for the other member is discarded. Every call sets the case to 3 and
       * reports a change, even when the sub-builder already exists.
       */
      public final SingleFieldBuilderV3<
              TransformationsForRegCode,
              TransformationsForRegCode.Builder,
              TransformationsForRegCodeOrBuilder>
          getTransformationsForRegCodeFieldBuilder() {
        if (transformationsForRegCodeBuilder_ == null) {
          if (!(targetCase_ == 3)) {
            target = TransformationsForRegCode.getDefaultInstance();
          }
          transformationsForRegCodeBuilder_ =
              new SingleFieldBuilderV3<
                  TransformationsForRegCode,
                  TransformationsForRegCode.Builder,
                  TransformationsForRegCodeOrBuilder>(
                  (TransformationsForRegCode) target, getParentForChildren(), isClean());
          target = null;
        }
        targetCase_ = 3;
        onChanged();
        return transformationsForRegCodeBuilder_;
      }

      /**
       * Sub-builder for oneof member 4. Empty has no fields, so this member carries nothing but
       * its presence in the oneof.
       */
      public SingleFieldBuilderV3<
              Empty, Empty.Builder, EmptyOrBuilder>
          allBuilder_;

      @Override
      public boolean hasAll() {
        // True only while case 4 is active. Any earlier transformations selection has then been
        // replaced.
        return targetCase_ == 4;
      }

      @Override
      public Empty getAll() {
        if (allBuilder_ == null) {
          if (targetCase_ == 4) {
            return (Empty) target;
          }
          return Empty.getDefaultInstance();
        } else {
          if (targetCase_ == 4) {
            return allBuilder_.getMessage();
          }
          return Empty.getDefaultInstance();
        }
      }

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
        targetCase_ = 4;
        return this;
      }

      public Builder setAll(Empty.Builder builderForValue) {
        if (allBuilder_ == null) {
          target = builderForValue.build();
          onChanged();
        } else {
          allBuilder_.setMessage(builderForValue.build());
        }
        targetCase_ = 4;
        return this;
      }

      /**
       * Same merge rules as mergeTransformationsForRegCode. Since Empty has no fields, the
       * practical effect is selecting case 4.
       */
      public Builder mergeAll(Empty value) {
        if (allBuilder_ == null) {
          if (targetCase_ == 4 && target != Empty.getDefaultInstance()) {
            target =
                Empty.newBuilder((Empty) target)
                    .mergeFrom(value)
                    .buildPartial();
          } else {
            target = value;
          }
          onChanged();
        } else {
          if (targetCase_ == 4) {
            allBuilder_.mergeFrom(value);
          } else {
            allBuilder_.setMessage(value);
          }
        }
        targetCase_ = 4;
        return this;
      }

      /**
       * Resets the oneof only when case 4 is active. In builder mode allBuilder_ is cleared in
       * every case.
       */
      public Builder clearAll() {
        if (allBuilder_ == null) {
          if (targetCase_ == 4) {
            targetCase_ = 0;
            target = null;
            onChanged();
          }
        } else {
          if (targetCase_ == 4) {
            targetCase_ = 0;
            target = null;
          }
          allBuilder_.clear();
        }
        return this;
      }

      /**
       * Selects case 4 through getAllFieldBuilder and returns its sub-builder.
       */
      public Empty.Builder getAllBuilder() {
        return getAllFieldBuilder().getBuilder();
      }

      @Override
      public EmptyOrBuilder getAllOrBuilder() {
        if ((targetCase_ == 4) && (allBuilder_ != null)) {
          return allBuilder_.getMessageOrBuilder();
        } else {
          if (targetCase_ == 4) {
            return (Empty) target;
          }
          return Empty.getDefaultInstance();
        }
      }

      /**
       * Created on first use, seeded with the current Empty or the default instance. target is
       * then nulled, and the call sets case 4 and reports a change on every call.
       */
      public final SingleFieldBuilderV3<
              Empty, Empty.Builder, EmptyOrBuilder>
          getAllFieldBuilder() {
        if (allBuilder_ == null) {
          if (!(targetCase_ == 4)) {
            target = Empty.getDefaultInstance();
          }
          allBuilder_ =
              new SingleFieldBuilderV3<
                  Empty, Empty.Builder, EmptyOrBuilder>(
                  (Empty) target, getParentForChildren(), isClean());
          target = null;
        }
        targetCase_ = 4;
        onChanged();
        return allBuilder_;
      }

      /**
       * Both methods delegate unchanged to the superclass and are declared final here.
       */
      @Override
      public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }
  }
}
