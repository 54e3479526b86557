/*
 * Defines the protobuf message TransformationForExperimentCode, which holds a priority, a
 * transformation name, an experiment code, an apply-after flag, one nested
 * TransformationDefinition and two AbsoluteTimestamp values. It also defines the mutable Builder
 * for that message and the read interface both implement. Values are staged on a Builder, which
 * keeps each nested message either as a plain reference or, once a SingleFieldBuilderV3 exists for
 * it, inside that field builder; buildPartial then copies everything into a new message. Stream
 * input goes through PARSER or the builder's stream mergeFrom, which folds the parsed message,
 * even a partly parsed one, into the builder. String fields hold either a String or a ByteString
 * and are converted on read, caching the form that was asked for.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass;

import java.io.IOException;

/**
 * Static holder for the descriptor and accessor-table fields, the message class and the read
 * interface; it declares no instance fields of its own.
 */
public final class TransformationForExperimentCodeOuterClass {

  // Descriptors and field accessor tables of the message types in this proto file.
  public static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessorTable;
  public static final Descriptors.Descriptor secondMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
  public static final Descriptors.Descriptor thirdMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
  public static final Descriptors.Descriptor fourthMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fourthMessageFieldAccessorTable;
  public static final Descriptors.Descriptor fifthMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fifthMessageFieldAccessorTable;

  /**
   * Instances come from Builder.buildPartial, which writes each public field directly after
   * construction, or from PARSER reading a stream.
   */
  public static final class TransformationForExperimentCode extends
      GeneratedMessageV3 implements
      TransformationForExperimentCodeOrBuilder {
    /**
     * Shared empty instance. Builder.mergeFrom compares against it by reference and returns early,
     * so a separately built empty message takes the full merge path, with the same result.
     */
    public static final TransformationForExperimentCode DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TransformationForExperimentCode();
    }

    /**
     * Each parse is handed to the message's stream constructor. The builder's stream merge gets
     * its parser from parserInstance() rather than reading this field by name.
     */
    public static final Parser<TransformationForExperimentCode>
        PARSER = new AbstractParser<TransformationForExperimentCode>() {
      @Override
      public TransformationForExperimentCode parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Partial parse: no initialization check happens here, so callers decide whether to accept
        // the result.
        return new TransformationForExperimentCode(input, extensionRegistry);
      }
    };

    public byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a ByteString. buildPartial copies whichever form the builder held,
     * and volatile makes any later replacement of the stored form visible to other threads.
     */
    public volatile Object transformationName_;
    public volatile Object experimentCode_;
    public boolean applyAfterRegCodeTransformation_;
    /**
     * Null means unset. buildPartial leaves it null when the builder had neither a value nor a
     * field builder for this timestamp.
     */
    public AbsoluteTimestampOuterClass.AbsoluteTimestamp disabledTs_;
    public AbsoluteTimestampOuterClass.AbsoluteTimestamp createdTs_;
    public TransformationDefinitionOuterClass.TransformationDefinition transformationDefinition_;
    public int priority_;

    /**
     * Every accessor for a nested message checks that field's SingleFieldBuilderV3 first and falls
     * back to the plain reference only when the field builder is null.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        TransformationForExperimentCodeOrBuilder {
      public int priority_;
      public TransformationDefinitionOuterClass.TransformationDefinition transformationDefinition_;
      /**
       * While non-null, this field builder owns the nested value. Getters, has-checks and
       * buildPartial then ignore transformationDefinition_.
       */
      public SingleFieldBuilderV3<
          TransformationDefinitionOuterClass.TransformationDefinition, TransformationDefinitionOuterClass.TransformationDefinition.Builder, TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder> transformationDefinitionBuilder_;
      public AbsoluteTimestampOuterClass.AbsoluteTimestamp createdTs_;
      public SingleFieldBuilderV3<
          AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder> createdTsBuilder_;
      public AbsoluteTimestampOuterClass.AbsoluteTimestamp disabledTs_;
      public SingleFieldBuilderV3<
          AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder> disabledTsBuilder_;
      public boolean applyAfterRegCodeTransformation_;
      /**
       * Starts as the empty string, the proto3 default. It becomes a ByteString after
       * getTransformationNameBytes or setTransformationNameBytes.
       */
      public Object transformationName_ = "";
      public Object experimentCode_ = "";

      public static final Descriptors.Descriptor
          getDescriptor() {
        return TransformationForExperimentCodeOuterClass.transformationForExperimentCodeDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Passing both the message and builder classes lets the reflective setField, clearField
        // and getField calls resolve to this builder's accessors.
        return TransformationForExperimentCodeOuterClass.transformationForExperimentCodeFieldAccessorTable()
            .ensureFieldAccessorsInitialized(
                TransformationForExperimentCode.class, Builder.class);
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          GeneratedMessageV3.BuilderParent parent) {
        // The parent goes to the library base so that changes made here can be reported to the
        // enclosing builder through onChanged.
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        // No nested field builders are created eagerly.
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      /**
       * Resets every field to its proto3 default. For nested messages both the value and any field
       * builder are dropped, so has* returns false afterwards.
       */
      @Override
      public Builder clear() {
        // The base class resets its own state, such as unknown fields, before the typed fields are
        // cleared.
        super.clear();
        priority_ = 0;

        transformationName_ = "";

        experimentCode_ = "";

        if (transformationDefinitionBuilder_ == null) {
          transformationDefinition_ = null;
        } else {
          transformationDefinition_ = null;
          transformationDefinitionBuilder_ = null;
        }
        if (createdTsBuilder_ == null) {
          createdTs_ = null;
        } else {
          createdTs_ = null;
          createdTsBuilder_ = null;
        }
        if (disabledTsBuilder_ == null) {
          disabledTs_ = null;
        } else {
          disabledTs_ = null;
          disabledTsBuilder_ = null;
        }
        applyAfterRegCodeTransformation_ = false;

        return this;
      }

      @Override
      public Descriptors.Descriptor
          getDescriptorForType() {
        return TransformationForExperimentCodeOuterClass.transformationForExperimentCodeDescriptor();
      }

      @Override
      public TransformationForExperimentCode getDefaultInstanceForType() {
        return TransformationForExperimentCode.getDefaultInstance();
      }

      @Override
      public TransformationForExperimentCode build() {
        // The initialization check runs on the built message, not on the builder, and an
        // uninitialized result becomes an exception.
        TransformationForExperimentCode result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      @Override
      public TransformationForExperimentCode buildPartial() {
        // Copies every field into a fresh message without any initialization check. Strings are
        // copied in whatever form they are stored, String or ByteString.
        TransformationForExperimentCode result = new TransformationForExperimentCode(this);
        result.priority_ = priority_;
        result.transformationName_ = transformationName_;
        result.experimentCode_ = experimentCode_;
        // When a field builder exists, its built message is used and the plain reference is
        // ignored.
        if (transformationDefinitionBuilder_ == null) {
          result.transformationDefinition_ = transformationDefinition_;
        } else {
          result.transformationDefinition_ = transformationDefinitionBuilder_.build();
        }
        if (createdTsBuilder_ == null) {
          result.createdTs_ = createdTs_;
        } else {
          result.createdTs_ = createdTsBuilder_.build();
        }
        if (disabledTsBuilder_ == null) {
          result.disabledTs_ = disabledTs_;
        } else {
          result.disabledTs_ = disabledTsBuilder_.build();
        }
        result.applyAfterRegCodeTransformation_ = applyAfterRegCodeTransformation_;
        // Tells the library base that a message was produced from this builder.
        onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return (Builder) super.clone();
      }
      @Override
      public Builder setField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.setField(field, value);
      }
      @Override
      public Builder clearField(
          Descriptors.FieldDescriptor field) {
        return (Builder) super.clearField(field);
      }
      @Override
      public Builder clearOneof(
          Descriptors.OneofDescriptor oneof) {
        return (Builder) super.clearOneof(oneof);
      }
      @Override
      public Builder setRepeatedField(
          Descriptors.FieldDescriptor field,
          int index, Object value) {
        return (Builder) super.setRepeatedField(field, index, value);
      }
      @Override
      public Builder addRepeatedField(
          Descriptors.FieldDescriptor field,
          Object value) {
        return (Builder) super.addRepeatedField(field, value);
      }
      @Override
      public Builder mergeFrom(Message other) {
        // Same-type input takes the typed merge below. Any other Message is merged reflectively by
        // the base class, field by field through descriptors.
        if (other instanceof TransformationForExperimentCode) {
          return mergeFrom((TransformationForExperimentCode)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Scalars and strings overwrite only when the other value is non-default. For example, with
       * this priority at 5, an incoming 0 leaves 5 while an incoming 7 gives 7.
       */
      public Builder mergeFrom(TransformationForExperimentCode other) {
        if (other == TransformationForExperimentCode.getDefaultInstance()) return this;
        if (other.getPriority() != 0) {
          setPriority(other.getPriority());
        }
        // An empty incoming name never clears a set one. The raw stored form is copied without any
        // String or ByteString conversion.
        if (!other.getTransformationName().isEmpty()) {
          transformationName_ = other.transformationName_;
          onChanged();
        }
        if (!other.getExperimentCode().isEmpty()) {
          experimentCode_ = other.experimentCode_;
          onChanged();
        }
        // Nested messages are merged field by field, not replaced, and only when the other message
        // has them set.
        if (other.hasTransformationDefinition()) {
          mergeTransformationDefinition(other.getTransformationDefinition());
        }
        if (other.hasCreatedTs()) {
          mergeCreatedTs(other.getCreatedTs());
        }
        if (other.hasDisabledTs()) {
          mergeDisabledTs(other.getDisabledTs());
        }
        // Only a true value is carried over, so an incoming false never resets a true flag.
        if (other.getApplyAfterRegCodeTransformation() != false) {
          setApplyAfterRegCodeTransformation(other.getApplyAfterRegCodeTransformation());
        }
        // Unknown fields from the other message are appended. onChanged then runs even if no typed
        // field changed.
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
        // Parses a whole message first and then merges it, so on success the builder changes only
        // after parsing ends.
        TransformationForExperimentCode parsedMessage = null;
        try {
          parsedMessage = (TransformationForExperimentCode) TransformationForExperimentCode.parserInstance()
              .parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // On a parse error the partly read message is kept, so the finally block still merges
          // the fields that were read, and then the underlying error is rethrown.
          parsedMessage = (TransformationForExperimentCode) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          // parsedMessage stays null only if no message, not even a partial one, came back, and
          // then nothing is merged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      @Override
      public int getPriority() {
        return priority_;
      }
      public Builder setPriority(int value) {
        
        priority_ = value;
        onChanged();
        return this;
      }

      @Override
      public String getTransformationName() {
        // Decodes on demand and caches the result. If the field holds the bytes of "abc", the
        // first call stores and returns "abc" and later calls return that String directly.
        Object ref = transformationName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          transformationName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getTransformationNameBytes() {
        // The inverse of the String getter: encodes to UTF-8 and caches the bytes, so alternating
        // calls convert back and forth each time.
        Object ref = transformationName_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          transformationName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setTransformationName(
        String value) {
        // Null is rejected here because the proto3 default is the empty string, not null.
        if (value == null) {
    throw new NullPointerException();
  }
  
        transformationName_ = value;
        onChanged();
        return this;
      }

      public Builder setTransformationNameBytes(
        ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The bytes go through checkTransformationNameUtf8 before being stored, so if it throws,
        // the field keeps its old value.
        TransformationForExperimentCode.checkTransformationNameUtf8(value);
        transformationName_ = value;
        onChanged();
        return this;
      }

      @Override
      public String getExperimentCode() {
        Object ref = experimentCode_;
        // Same lazy decode-and-cache as getTransformationName, applied to the experiment code.
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          experimentCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getExperimentCodeBytes() {
        Object ref = experimentCode_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          experimentCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setExperimentCode(
        String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  
        experimentCode_ = value;
        onChanged();
        return this;
      }

      public Builder setExperimentCodeBytes(
        ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        // Same order as for the name: the bytes are checked before the field is replaced.
        TransformationForExperimentCode.checkExperimentCodeUtf8(value);
        experimentCode_ = value;
        onChanged();
        return this;
      }

      @Override
      public boolean hasTransformationDefinition() {
        // True once a field builder exists, even if nothing was set through it, or once a plain
        // value is stored.
        return transformationDefinitionBuilder_ != null || transformationDefinition_ != null;
      }

      @Override
      public TransformationDefinitionOuterClass.TransformationDefinition getTransformationDefinition() {
        // Never returns null: an unset field yields the TransformationDefinition default instance.
        if (transformationDefinitionBuilder_ == null) {
          return transformationDefinition_ == null ? TransformationDefinitionOuterClass.TransformationDefinition.getDefaultInstance() : transformationDefinition_;
        } else {
          return transformationDefinitionBuilder_.getMessage();
        }
      }

      /**
       * The null check only runs when no field builder exists. Otherwise the value goes to the
       * field builder's setMessage.
       */
      public Builder setTransformationDefinition(TransformationDefinitionOuterClass.TransformationDefinition value) {
        if (transformationDefinitionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          transformationDefinition_ = value;
          onChanged();
        } else {
          transformationDefinitionBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setTransformationDefinition(
          TransformationDefinitionOuterClass.TransformationDefinition.Builder builderForValue) {
        if (transformationDefinitionBuilder_ == null) {
          // The passed builder is built right away, so later edits to builderForValue do not reach
          // this field.
          transformationDefinition_ = builderForValue.build();
          onChanged();
        } else {
          transformationDefinitionBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * With a stored value, a copy of it is merged with value, and fields set in value win. With
       * nothing stored, value itself is kept by reference.
       */
      public Builder mergeTransformationDefinition(TransformationDefinitionOuterClass.TransformationDefinition value) {
        if (transformationDefinitionBuilder_ == null) {
          if (transformationDefinition_ != null) {
            transformationDefinition_ =
              TransformationDefinitionOuterClass.TransformationDefinition.newBuilder(transformationDefinition_).mergeFrom(value).buildPartial();
          } else {
            transformationDefinition_ = value;
          }
          onChanged();
        } else {
          transformationDefinitionBuilder_.mergeFrom(value);
        }

        return this;
      }

      /**
       * Switches this field to field-builder mode, so later sets, merges and reads go through
       * transformationDefinitionBuilder_.
       */
      public TransformationDefinitionOuterClass.TransformationDefinition.Builder getTransformationDefinitionBuilder() {
        
        onChanged();
        return getTransformationDefinitionFieldBuilder().getBuilder();
      }

      @Override
      public TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder getTransformationDefinitionOrBuilder() {
        // Returns the live field builder's view when it exists; otherwise the stored message or
        // the default instance, never null.
        if (transformationDefinitionBuilder_ != null) {
          return transformationDefinitionBuilder_.getMessageOrBuilder();
        } else {
          return transformationDefinition_ == null ?
              TransformationDefinitionOuterClass.TransformationDefinition.getDefaultInstance() : transformationDefinition_;
        }
      }

      @Override
      public boolean hasCreatedTs() {
        // Same two-way check as hasTransformationDefinition: a field builder or a stored value
        // counts as set.
        return createdTsBuilder_ != null || createdTs_ != null;
      }

      /**
       * Same rules as setTransformationDefinition: null is rejected only while no field builder
       * exists.
       */
      public Builder setCreatedTs(AbsoluteTimestampOuterClass.AbsoluteTimestamp value) {
        if (createdTsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          createdTs_ = value;
          onChanged();
        } else {
          createdTsBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setCreatedTs(
          AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder builderForValue) {
        if (createdTsBuilder_ == null) {
          createdTs_ = builderForValue.build();
          onChanged();
        } else {
          createdTsBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * Merges into a copy of the stored timestamp when there is one; otherwise stores value as
       * given.
       */
      public Builder mergeCreatedTs(AbsoluteTimestampOuterClass.AbsoluteTimestamp value) {
        if (createdTsBuilder_ == null) {
          if (createdTs_ != null) {
            createdTs_ =
              AbsoluteTimestampOuterClass.AbsoluteTimestamp.newBuilder(createdTs_).mergeFrom(value).buildPartial();
          } else {
            createdTs_ = value;
          }
          onChanged();
        } else {
          createdTsBuilder_.mergeFrom(value);
        }

        return this;
      }

      @Override
      public boolean hasDisabledTs() {
        return disabledTsBuilder_ != null || disabledTs_ != null;
      }

      /**
       * Null is rejected only while no field builder exists; otherwise the value goes to
       * disabledTsBuilder_.setMessage.
       */
      public Builder setDisabledTs(AbsoluteTimestampOuterClass.AbsoluteTimestamp value) {
        if (disabledTsBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          disabledTs_ = value;
          onChanged();
        } else {
          disabledTsBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setDisabledTs(
          AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder builderForValue) {
        if (disabledTsBuilder_ == null) {
          disabledTs_ = builderForValue.build();
          onChanged();
        } else {
          disabledTsBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      /**
       * Same merge rule as mergeCreatedTs: fields set in value override those of the stored
       * timestamp.
       */
      public Builder mergeDisabledTs(AbsoluteTimestampOuterClass.AbsoluteTimestamp value) {
        if (disabledTsBuilder_ == null) {
          if (disabledTs_ != null) {
            disabledTs_ =
              AbsoluteTimestampOuterClass.AbsoluteTimestamp.newBuilder(disabledTs_).mergeFrom(value).buildPartial();
          } else {
            disabledTs_ = value;
          }
          onChanged();
        } else {
          disabledTsBuilder_.mergeFrom(value);
        }

        return this;
      }

      @Override
      public AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getDisabledTsOrBuilder() {
        // Returns the field builder's view, else the stored timestamp or the default instance,
        // never null.
        if (disabledTsBuilder_ != null) {
          return disabledTsBuilder_.getMessageOrBuilder();
        } else {
          return disabledTs_ == null ?
              AbsoluteTimestampOuterClass.AbsoluteTimestamp.getDefaultInstance() : disabledTs_;
        }
      }

      @Override
      public boolean getApplyAfterRegCodeTransformation() {
        return applyAfterRegCodeTransformation_;
      }

      /**
       * Any value is stored as given, false included, unlike mergeFrom, which skips false.
       */
      public Builder setApplyAfterRegCodeTransformation(boolean value) {
        
        applyAfterRegCodeTransformation_ = value;
        onChanged();
        return this;
      }
      @Override
      public final Builder setUnknownFields(
          final UnknownFieldSet unknownFields) {
        // Override only narrows the return type to Builder so calls can be chained.
        return (Builder) super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(
          final UnknownFieldSet unknownFields) {
        return (Builder) super.mergeUnknownFields(unknownFields);
      }
    }

  }

  /**
   * Read-side contract shared by the message and its Builder. has* methods tell an unset nested
   * message apart from one equal to its default, and each string field has both a String and a
   * ByteString view.
   */
  public interface TransformationForExperimentCodeOrBuilder extends MessageOrBuilder {
    boolean getApplyAfterRegCodeTransformation();

    /**
     * Like the other message getters, expected to return a default instance rather than null when
     * unset; hasCreatedTs tells the two cases apart.
     */
    AbsoluteTimestampOuterClass.AbsoluteTimestamp getCreatedTs();

    AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getCreatedTsOrBuilder();

    AbsoluteTimestampOuterClass.AbsoluteTimestamp getDisabledTs();

    AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getDisabledTsOrBuilder();

    String getExperimentCode();

    ByteString getExperimentCodeBytes();

    int getPriority();

    TransformationDefinitionOuterClass.TransformationDefinition getTransformationDefinition();

    TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder getTransformationDefinitionOrBuilder();

    String getTransformationName();

    ByteString getTransformationNameBytes();

    boolean hasCreatedTs();

    boolean hasDisabledTs();

    boolean hasTransformationDefinition();
  }

}
