/*
 * Defines a protocol buffer message that pairs a transformation name and a reg code with a
 * priority, a nested transformation definition and two timestamps (created and disabled), along
 * with its Builder and a read-only interface that both implement. PARSER reads a message from a
 * CodedInputStream, and Builder.mergeFrom(stream) uses it and then merges the result field by
 * field. The two string fields are held as an Object that is either a String or a ByteString, and
 * the accessors convert and cache on demand. The nested message fields are held either as a plain
 * value or, once one exists, through a SingleFieldBuilderV3, which the accessors shown check
 * first. buildPartial copies the Builder's state into a new message.
 */
package com.velvevia.protobuf.grpc.external.enrollment.transformations;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.velvevia.protobuf.common.types.AbsoluteTimestampOuterClass;

import protoutil.TimestampMerger;

public final class TransformationForRegCodeOuterClass {
  /**
   * Four descriptor and accessor-table pairs: the descriptor describes a message schema, and the
   * accessor table maps its fields to reflective getters and setters.
   */
  public static final GeneratedMessageV3.FieldAccessorTable firstMessageFieldAccessorTable;
  public static final Descriptors.Descriptor firstMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable secondMessageFieldAccessorTable;
  public static final Descriptors.Descriptor secondMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable thirdMessageFieldAccessorTable;
  public static final Descriptors.Descriptor thirdMessageDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable fourthMessageFieldAccessorTable;
  public static final Descriptors.Descriptor fourthMessageDescriptor;

  public static final class TransformationForRegCode extends
      GeneratedMessageV3 implements TransformationForRegCodeOrBuilder {
    /**
     * Shared empty message; the typed mergeFrom compares against it by identity to skip merging
     * entirely.
     */
    public static final TransformationForRegCode DEFAULT_INSTANCE = new TransformationForRegCode();
    /**
     * Parses through the stream-reading constructor; parsePartialFrom performs no initialization
     * check on the result.
     */
    public static final Parser<TransformationForRegCode> PARSER = new AbstractParser<TransformationForRegCode>() {
      @Override
      public TransformationForRegCode parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new TransformationForRegCode(input, extensionRegistry);
      }
    };
    public byte memoizedIsInitialized = -1;
    /**
     * Holds either a String or a ByteString, depending on which form was last produced; volatile
     * so a cached conversion written by one thread is visible to others.
     */
    public volatile Object transformationName_;
    public volatile Object regCode_;
    /**
     * A null value means the field is unset; the has methods test this rather than comparing
     * against a default instance.
     */
    public AbsoluteTimestampOuterClass.AbsoluteTimestamp disabledTs_;
    public AbsoluteTimestampOuterClass.AbsoluteTimestamp createdTs_;
    public TransformationDefinitionOuterClass.TransformationDefinition transformationDefinition_;
    /**
     * Defaults to 0, which the typed mergeFrom treats as "not set", so a merge never copies a zero
     * priority.
     */
    public int priority_;

    /**
     * Mutable counterpart of the message; setters return this for chaining, and buildPartial
     * copies the accumulated state into a new message.
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements TransformationForRegCodeOrBuilder {
      public int priority_;
      public TransformationDefinitionOuterClass.TransformationDefinition transformationDefinition_;
      public AbsoluteTimestampOuterClass.AbsoluteTimestamp createdTs_;
      public AbsoluteTimestampOuterClass.AbsoluteTimestamp disabledTs_;
      /**
       * Starts as an empty String and later holds a String or a ByteString, whichever form a
       * setter stored or a getter last cached.
       */
      public Object transformationName = "";
      public Object regCode = "";

      /**
       * When non-null, these field builders hold the nested values; getters, setters, merges,
       * clear and buildPartial all test them before using the plain fields.
       */
      public SingleFieldBuilderV3<TransformationDefinitionOuterClass.TransformationDefinition, TransformationDefinitionOuterClass.TransformationDefinition.Builder, TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder> transformationDefinitionBuilder_;
      public SingleFieldBuilderV3<AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder> createdTsBuilder_;
      public SingleFieldBuilderV3<AbsoluteTimestampOuterClass.AbsoluteTimestamp, AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder, AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder> disabledTsBuilder_;

      @Override
      public AbsoluteTimestampOuterClass.AbsoluteTimestamp getDisabledTs() {
        // With no field builder, an unset (null) value reads as the AbsoluteTimestamp default
        // instance, so callers never receive null.
        if (disabledTsBuilder_ == null) {
          return disabledTs_ == null ? AbsoluteTimestampOuterClass.AbsoluteTimestamp.getDefaultInstance() : disabledTs_;
        }
        return disabledTsBuilder_.getMessage();
      }
      
      /**
       * Calls onChanged before handing out a mutable builder, since edits made through it bypass
       * the setters that would otherwise signal the change.
       */
      public AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder getDisabledTsBuilder() {
        onChanged();
        return (AbsoluteTimestampOuterClass.AbsoluteTimestamp.Builder) disabledTsFieldBuilder().getBuilder();
      }
      
      @Override
      public AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getDisabledTsOrBuilder() {
        if (disabledTsBuilder_ != null) {
          return disabledTsBuilder_.getMessageOrBuilder();
        } else {
          return disabledTs_ == null ?
              AbsoluteTimestampOuterClass.AbsoluteTimestamp.getDefaultInstance() : disabledTs_;
        }
      }

      @Override
      public String getRegCode() {
        // Lazy decoding: if the field holds bytes, for example after setRegCodeBytes, the first
        // call decodes them as UTF-8 and caches the String, so later calls return it without
        // decoding again.
        java.lang.Object ref = regCode;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          regCode = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      @Override
      public com.google.protobuf.ByteString getRegCodeBytes() {
        // Mirror of getRegCode: a String is encoded to UTF-8 once and the ByteString is cached in
        // its place, so alternating calls to the two getters flip the stored form each time.
        java.lang.Object ref = regCode;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
          regCode = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      
      @Override
      public TransformationDefinitionOuterClass.TransformationDefinition getTransformationDefinition() {
        // Same fallback as getDisabledTs: without a field builder, null reads as the
        // TransformationDefinition default instance.
        if (transformationDefinitionBuilder_ == null) {
          return transformationDefinition_ == null ? TransformationDefinitionOuterClass.TransformationDefinition.getDefaultInstance() : transformationDefinition_;
        }
        return transformationDefinitionBuilder_.getMessage();
      }
      
      public TransformationDefinitionOuterClass.TransformationDefinition.Builder getTransformationDefinitionBuilder() {
        onChanged();
        return (TransformationDefinitionOuterClass.TransformationDefinition.Builder) transformationDefinitionFieldBuilder().getBuilder();
      }
      
      @Override
      public TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder getTransformationDefinitionOrBuilder() {
        if (transformationDefinitionBuilder_ != null) {
          return transformationDefinitionBuilder_.getMessageOrBuilder();
        } else {
          return transformationDefinition_ == null ?
              TransformationDefinitionOuterClass.TransformationDefinition.getDefaultInstance() : transformationDefinition_;
        }
      }

      @Override
      public String getTransformationName() {
        // Same lazy UTF-8 decode-and-cache as getRegCode, applied to the transformation name.
        java.lang.Object ref = transformationName;
        if (!(ref instanceof java.lang.String)) {
          java.lang.String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
          transformationName = s;
          return s;
        } else {
          return (java.lang.String) ref;
        }
      }
      @Override
      public com.google.protobuf.ByteString getTransformationNameBytes() {
        // Encodes a stored String once and replaces it with the resulting ByteString, as
        // getRegCodeBytes does.
        java.lang.Object ref = transformationName;
        if (ref instanceof String) {
          com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
          transformationName = b;
          return b;
        } else {
          return (com.google.protobuf.ByteString) ref;
        }
      }
      
      @Override
      public int getPriority() {
        return priority_;
      }

      /**
       * True if either a field builder exists or a plain value is set, so a field set to the
       * default timestamp still counts as present.
       */
      @Override
      public boolean hasCreatedTs() {
        return createdTsBuilder_ != null || createdTs_ != null;
      }
      
      @Override
      public boolean hasDisabledTs() {
        return disabledTsBuilder_ != null || disabledTs_ != null;
      }
      
      @Override
      public boolean hasTransformationDefinition() {
        return transformationDefinitionBuilder_ != null || transformationDefinition_ != null;
      }

      /**
       * Static lookup of the message descriptor, usable without a Builder instance.
       */
      public static final Descriptors.Descriptor
      getDescriptor() {
        return TransformationForRegCodeOuterClass.getTransformationForRegCodeDescriptor();
      }

      public Builder() {
        maybeForceBuilderInitialization();
      }

      public Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      public final void maybeForceBuilderInitialization() {
        if (com.google.protobuf.GeneratedMessageV3
                .alwaysUseFieldBuilders) {
        }
      }
      
/**
 * Returns the same descriptor as the static getDescriptor, for callers working through the Message
 * interface.
 */
@Override
public Descriptors.Descriptor getDescriptorForType() {
  return TransformationForRegCodeOuterClass.getTransformationForRegCodeDescriptor();
}

@Override
public com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode getDefaultInstanceForType() {
  return com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode.getDefaultInstance();
}

/**
 * Builds through buildPartial, then throws an uninitialized-message exception if the result
 * reports itself uninitialized, so a returned message has passed that check.
 */
@Override
public com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode build() {
  com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode result = buildPartial();
  if (!result.isInitialized()) {
    throw newUninitializedMessageException(result);
  }
  return result;
}

@Override
public com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode buildPartial() {
  // The strings are copied as stored, so a ByteString stays a ByteString in the message. A nested
  // field is taken from its field builder via build() when one exists, otherwise the plain
  // reference is shared.
  com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode result = new com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode(this);
  
  result.priority_ = priority_;
  result.transformationName_ = transformationName;
  result.regCode_ = regCode;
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
  
  // Notifies the base builder that a message has been built from this state.
  onBuilt();
  return result;
}

@Override
public GeneratedMessageV3.FieldAccessorTable
internalGetFieldAccessorTable() {
  // Lazily binds the reflective accessors to the message and Builder classes on first use.
  return TransformationForRegCodeOuterClass.getTransformationForRegCodeFieldAccessorTable()
      .ensureFieldAccessorsInitialized(
          com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode.class, Builder.class);
}

@Override
public Builder clone() {
  return super.clone();
}

/**
 * Dispatches to the typed merge when possible; any other Message type goes through the reflective
 * merge in the base class.
 */
@Override
public Builder mergeFrom(com.google.protobuf.Message other) {
  if (other instanceof com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode) {
    return mergeFrom((com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode)other);
  } else {
    super.mergeFrom(other);
    return this;
  }
}

/**
 * The null check applies only on the plain-field path; with a field builder present, the value
 * goes straight to setMessage.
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

/**
 * Builds the supplied builder immediately, so later edits to builderForValue do not affect this
 * field.
 */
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
 * An existing timestamp is combined with value through TimestampMerger.merge; an unset field
 * simply adopts value. With a field builder, the field builder's own mergeFrom is used instead.
 */
public Builder mergeDisabledTs(AbsoluteTimestampOuterClass.AbsoluteTimestamp value) {
  if (disabledTsBuilder_ == null) {
    if (disabledTs_ != null) {
      disabledTs_ = TimestampMerger.merge(disabledTs_, value);
    } else {
      disabledTs_ = value;
    }
    onChanged();
  } else {
    disabledTsBuilder_.mergeFrom(value);
  }

  return this;
}

/**
 * Merge rules: a nonzero priority and non-empty strings overwrite the current values, while the
 * nested messages are merged rather than replaced. For example, with this priority at 5, merging a
 * message with priority 0 keeps 5, and merging one with priority 3 gives 3.
 */
public Builder mergeFrom(com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode other) {
  if (other == com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode.getDefaultInstance()) return this;
  if (other.getPriority() != 0) {
    setPriority(other.getPriority());
  }
  if (!other.getTransformationName().isEmpty()) {
    // Copies the other message's stored object directly, whether it is a String or a ByteString,
    // and performs no conversion.
    transformationName = other.transformationName_;
    onChanged();
  }
  if (!other.getRegCode().isEmpty()) {
    regCode = other.regCode_;
    onChanged();
  }
  if (other.hasTransformationDefinition()) {
    mergeTransformationDefinition(other.getTransformationDefinition());
  }
  if (other.hasCreatedTs()) {
    mergeCreatedTs(other.getCreatedTs());
  }
  if (other.hasDisabledTs()) {
    mergeDisabledTs(other.getDisabledTs());
  }
  // Unknown fields from the other message are accumulated rather than replacing the ones already
  // held.
  this.mergeUnknownFields(other.unknownFields);
  onChanged();
  return this;
}

/**
 * If parsing fails, the partially read message is still merged in the finally block before the
 * exception propagates, so the builder may hold some of the input after an IOException.
 */
@Override
public Builder mergeFrom(
    com.google.protobuf.CodedInputStream input,
    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
    throws java.io.IOException {
  com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode parsedMessage = null;
  try {
    parsedMessage = (com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode) TransformationForRegCode.parser().parsePartialFrom(input, extensionRegistry);
  } catch (com.google.protobuf.InvalidProtocolBufferException e) {
    parsedMessage = (com.velvevia.protobuf.grpc.external.enrollment.transformations.TransformationForRegCodeOuterClass.TransformationForRegCode) e.getUnfinishedMessage();
    // Rethrows the underlying IOException when the parse error wraps one, otherwise the parse
    // exception itself.
    throw e.unwrapIOException();
  } finally {
    if (parsedMessage != null) {
      mergeFrom(parsedMessage);
    }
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
 * Same strategy as mergeDisabledTs: use TimestampMerger when a value exists, adopt value when
 * unset, and delegate to the field builder when present.
 */
public Builder mergeCreatedTs(AbsoluteTimestampOuterClass.AbsoluteTimestamp value) {
  if (createdTsBuilder_ == null) {
    if (createdTs_ != null) {
      createdTs_ = TimestampMerger.merge(createdTs_, value);
    } else {
      createdTs_ = value;
    }
    onChanged();
  } else {
    createdTsBuilder_.mergeFrom(value);
  }

  return this;
}

/**
 * Always true: no field is required, so build() never rejects a message on this builder's account.
 */
@Override
public final boolean isInitialized() {
      return true;
      }

public Builder setTransformationDefinition(
    TransformationDefinitionOuterClass.TransformationDefinition.Builder builderForValue) {
  if (transformationDefinitionBuilder_ == null) {
    transformationDefinition_ = builderForValue.build();
    onChanged();
  } else {
    transformationDefinitionBuilder_.setMessage(builderForValue.build());
  }
      
  return this;
}

/**
 * An existing definition is merged by copying it into a new builder, merging value on top and
 * calling buildPartial, which skips the initialization check.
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

@Override
public Builder setRepeatedField(
    Descriptors.FieldDescriptor field,
    int index, java.lang.Object value) {
  return super.setRepeatedField(field, index, value);
}

@Override
public Builder addRepeatedField(
    Descriptors.FieldDescriptor field,
    java.lang.Object value) {
  return super.addRepeatedField(field, value);
}

/**
 * Resets every field to its default and discards the field builders, so later getters fall back to
 * the null plain fields and return default instances.
 */
public Builder clear() {
  super.clear();
  priority_ = 0;

  transformationName = "";

  regCode = "";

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
  return this;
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
public Builder setField(
    Descriptors.FieldDescriptor field,
    java.lang.Object value) {
  return super.setField(field, value);
}

@Override
public final Builder setUnknownFields(
    final com.google.protobuf.UnknownFieldSet unknownFields) {
  return super.setUnknownFields(unknownFields);
}

@Override
public final Builder mergeUnknownFields(
    final com.google.protobuf.UnknownFieldSet unknownFields) {
  return super.mergeUnknownFields(unknownFields);
}

/**
 * Rejects null; a String needs no UTF-8 check because getTransformationNameBytes encodes it on
 * demand.
 */
public Builder setTransformationName(
    String value) {
  if (value == null) {
    throw new NullPointerException();
        }
  
  transformationName = value;
  onChanged();
  return this;
    }

/**
 * Bytes are passed to checkTransformationNameBytes before they are stored; getTransformationName
 * decodes them later as UTF-8.
 */
public Builder setTransformationNameBytes(
    com.google.protobuf.ByteString value) {
  if (value == null) {
    throw new NullPointerException();
  }
  checkTransformationNameBytes(value);
    
  transformationName = value;
  onChanged();
  return this;
    }

/**
 * Like setDisabledTs, the null check applies only when no field builder exists.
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

/**
 * Same null rejection and String storage as setTransformationName.
 */
public Builder setRegCode(
    String value) {
  if (value == null) {
    throw new NullPointerException();
        }
  
  regCode = value;
  onChanged();
  return this;
    }

/**
 * Bytes go through checkRegCodeBytes before being stored, as in setTransformationNameBytes.
 */
public Builder setRegCodeBytes(
    com.google.protobuf.ByteString value) {
  if (value == null) {
    throw new NullPointerException();
  }
  checkRegCodeBytes(value);
    
  regCode = value;
  onChanged();
  return this;
    }

/**
 * The null check applies only on the plain-field path, as in the timestamp setters.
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

/**
 * Accepts any int, including negatives; a value of 0 cannot be told apart from "unset" when
 * another message is merged into this one.
 */
public Builder setPriority(int value) {
  
  priority_ = value;
  onChanged();
  return this;
    }
}
}

/**
 * Read-only view shared by the message and its Builder, so code can read fields from either
 * without knowing which it holds.
 */
public interface TransformationForRegCodeOrBuilder extends
    com.google.protobuf.MessageOrBuilder {
  
  /**
   * Like the Builder's getDisabledTs, this is expected to return the default instance rather than
   * null when unset; hasCreatedTs tells the two cases apart.
   */
  AbsoluteTimestampOuterClass.AbsoluteTimestamp getCreatedTs();

  AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getCreatedTsOrBuilder();
  
  AbsoluteTimestampOuterClass.AbsoluteTimestamp getDisabledTs();

  AbsoluteTimestampOuterClass.AbsoluteTimestampOrBuilder getDisabledTsOrBuilder();

  /**
   * Returns the reg code decoded from UTF-8 if it is stored as bytes.
   */
  String getRegCode();

  com.google.protobuf.ByteString getRegCodeBytes();

  /**
   * Returns the nested definition, or its default instance when unset.
   */
  TransformationDefinitionOuterClass.TransformationDefinition getTransformationDefinition();

  TransformationDefinitionOuterClass.TransformationDefinitionOrBuilder getTransformationDefinitionOrBuilder();

  int getPriority();

  String getTransformationName();

  com.google.protobuf.ByteString getTransformationNameBytes();

  /**
   * These has methods distinguish an unset nested field from one explicitly set to its default
   * value.
   */
  boolean hasCreatedTs();

  boolean hasDisabledTs();

  boolean hasTransformationDefinition();
}
}
