package com.velvevia.protobuf.grpc.external.enrollment.common;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.StringValue;
import com.google.protobuf.StringValueOrBuilder;
import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WrappersProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PatternOuterClass {
  public static Descriptors.FileDescriptor fileDescriptor;
  public static final Descriptors.Descriptor patternDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable patternAccessorTable;
  public static final Descriptors.Descriptor tokenDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable tokenAccessorTable;
  public static final Descriptors.Descriptor characterClassDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable characterClassAccessorTable;
  public static final Descriptors.Descriptor anyCharacterDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable anyCharacterAccessorTable;

  static {
    String[] descriptorData = new String[]{"\n>livongo/protobuf/grpc/external/enrollment/common/pattern.proto\u00124com.livongo.protobuf.grpc.external.enrollment.common\u001a\u001egoogle/protobuf/wrappers.proto\"\u00c6\u0006\n\u0007Pattern\u0012S\n\u0006tokens\u0018\u0001 \u0003(\u000b2C.com.livongo.protobuf.grpc.external.enrollment.common.Pattern.Token\u001a\u00e5\u0005\n\u0005Token\u0012\u000f\n\u0005const\u0018\u0001 \u0001(\tH\0\u0012m\n\u000fcharacter_class\u0018\u0002 \u0001(\u000b2R.com.livongo.protobuf.grpc.external.enrollment.common.Pattern.Token.CharacterClassH\0\u0012i\n\rany_character\u0018\u0003 \u0001(\u000b2P.com.livongo.protobuf.grpc.external.enrollment.common.Pattern.Token.AnyCharacterH\0\u001a\u00c3\u0002\n\u000eCharacterClass\u0012o\n\nproperties\u0018\u0001 \u0003(\u000e2[.com.livongo.protobuf.grpc.external.enrollment.common.Pattern.Token.CharacterClass.Property\u00120\n\nmin_length\u0018\u0002 \u0001(\u000b2\u001c.google.protobuf.UInt32Value\u00120\n\nmax_length\u0018\u0003 \u0001(\u000b2\u001c.google.protobuf.UInt32Value\u0012-\n\u0007example\u0018\u0004 \u0001(\u000b2\u001c.google.protobuf.StringValue\"-\n\bProperty\u0012\u000b\n\u0007INVALID\u0010\0\u0012\t\n\u0005DIGIT\u0010\u0001\u0012\t\n\u0005ALPHA\u0010\u0002\u001a\u00a1\u0001\n\fAnyCharacter\u00120\n\nmin_length\u0018\u0001 \u0001(\u000b2\u001c.google.protobuf.UInt32Value\u00120\n\nmax_length\u0018\u0002 \u0001(\u000b2\u001c.google.protobuf.UInt32Value\u0012-\n\u0007example\u0018\u0003 \u0001(\u000b2\u001c.google.protobuf.StringValueB\u0007\n\u0005tokenb\u0006proto3"};
    Descriptors.FileDescriptor[] dependencies = new Descriptors.FileDescriptor[]{WrappersProto.getDescriptor()};
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies);
    patternDescriptor = getDescriptor().getMessageTypes().get(0);
    patternAccessorTable = new GeneratedMessageV3.FieldAccessorTable(patternDescriptor, new String[]{"Tokens"});
    tokenDescriptor = patternDescriptor.getNestedTypes().get(0);
    tokenAccessorTable = new GeneratedMessageV3.FieldAccessorTable(tokenDescriptor, new String[]{"Const", "CharacterClass", "AnyCharacter", "Token"});
    characterClassDescriptor = tokenDescriptor.getNestedTypes().get(0);
    characterClassAccessorTable = new GeneratedMessageV3.FieldAccessorTable(characterClassDescriptor, new String[]{"Properties", "MinLength", "MaxLength", "Example"});
    anyCharacterDescriptor = tokenDescriptor.getNestedTypes().get(1);
    anyCharacterAccessorTable = new GeneratedMessageV3.FieldAccessorTable(anyCharacterDescriptor, new String[]{"MinLength", "MaxLength", "Example"});
    WrappersProto.getDescriptor();
  }

  public static Descriptors.Descriptor getCharacterClassDescriptor() {
    return characterClassDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getCharacterClassAccessorTable() {
    return characterClassAccessorTable;
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite)registry);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static Descriptors.Descriptor getPatternDescriptor() {
    return patternDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getPatternAccessorTable() {
    return patternAccessorTable;
  }

  public static Descriptors.Descriptor getAnyCharacterDescriptor() {
    return anyCharacterDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getAnyCharacterAccessorTable() {
    return anyCharacterAccessorTable;
  }

  public static Descriptors.Descriptor getTokenDescriptor() {
    return tokenDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getTokenAccessorTable() {
    return tokenAccessorTable;
  }

  public interface PatternOrBuilder extends MessageOrBuilder {
    Pattern.Token getTokens(int index);

    int getTokensCount();

    List<Pattern.Token> getTokensList();

    Pattern.TokenOrBuilder getTokensOrBuilder(int index);

    List<? extends Pattern.TokenOrBuilder> getTokensOrBuilderList();
  }

  public static final class Pattern extends GeneratedMessageV3 implements PatternOuterClass.PatternOrBuilder {
    public static final int TOKENS_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    public List<Pattern.Token> tokens_;
    public byte memoizedIsInitialized;
    public static final Pattern defaultInstance = new Pattern();
    public static final Parser<Pattern> PARSER = new AbstractParser<Pattern>() {
      public Pattern parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return new Pattern(input, extensionRegistry);
      }
    };

    public Pattern(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    public Pattern() {
      this.memoizedIsInitialized = -1;
      this.tokens_ = Collections.emptyList();
    }

    public Pattern(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      } else {
        int mutableBits = 0;
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

        try {
          boolean done = false;

          while(!done) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
              done = true;
              break;
            case 10:
              if ((mutableBits & 1) == 0) {
                this.tokens_ = new ArrayList<>();
                mutableBits |= 1;
              }

              this.tokens_.add(input.readMessage(Pattern.Token.parser(), extensionRegistry));
              break;
            default:
              if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                done = true;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
          throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
          if ((mutableBits & 1) != 0) {
            this.tokens_ = Collections.unmodifiableList(this.tokens_);
          }

          this.unknownFields = unknownFieldsBuilder.build();
          this.makeExtensionsImmutable();
        }

      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return PatternOuterClass.getPatternDescriptor();
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return PatternOuterClass.getPatternAccessorTable().ensureFieldAccessorsInitialized(Pattern.class, Pattern.Builder.class);
    }

    public Parser<Pattern> getParserForType() {
      return PARSER;
    }

    public List<Pattern.Token> getTokensList() {
      return this.tokens_;
    }

    public List<? extends Pattern.TokenOrBuilder> getTokensOrBuilderList() {
      return this.tokens_;
    }

    public int getTokensCount() {
      return this.tokens_.size();
    }

    public Pattern.Token getTokens(int index) {
      return this.tokens_.get(index);
    }

    public Pattern.TokenOrBuilder getTokensOrBuilder(int index) {
      return this.tokens_.get(index);
    }

    public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      } else if (isInitialized == 0) {
        return false;
      } else {
        this.memoizedIsInitialized = 1;
        return true;
      }
    }

    public void writeTo(CodedOutputStream output) throws IOException {
      for(int index = 0; index < this.tokens_.size(); ++index) {
        output.writeMessage(1, this.tokens_.get(index));
      }

      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;

        for(int index = 0; index < this.tokens_.size(); ++index) {
          size += CodedOutputStream.computeMessageSize(1, this.tokens_.get(index));
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof Pattern)) {
        return super.equals(obj);
      } else {
        Pattern other = (Pattern)obj;
        boolean result = true;
        result = result && this.getTokensList().equals(other.getTokensList());
        result = result && this.unknownFields.equals(other.unknownFields);
        return result;
      }
    }

    public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
        return hash;
      } else {
        hash = getDescriptor().hashCode() + 779;
        if (this.getTokensCount() > 0) {
          hash = 53 * ((37 * hash) + 1);
          hash += this.getTokensList().hashCode();
        }

        hash = hash * 29 + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static Pattern parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Pattern parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Pattern parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Pattern parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Pattern parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Pattern parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Pattern parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Pattern parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Pattern parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Pattern parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Pattern parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Pattern parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Pattern.Builder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static Pattern.Builder newBuilder(Pattern prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    public Pattern.Builder newBuilderForType() {
      return newBuilder();
    }

    public Pattern.Builder toBuilder() {
      return this == defaultInstance ? new Pattern.Builder() : (new Pattern.Builder()).mergeFrom(this);
    }

    public Pattern.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      return new Pattern.Builder(parent);
    }

    public static Pattern getDefaultInstance() {
      return defaultInstance;
    }

    public Pattern getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static Parser<Pattern> parser() {
      return PARSER;
    }

    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new Pattern();
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Pattern.Builder> implements PatternOuterClass.PatternOrBuilder {
      public int bitField0;
      public List<Pattern.Token> tokens_;
      public RepeatedFieldBuilderV3<Pattern.Token, Token.Builder, Pattern.TokenOrBuilder> tokensBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
        return PatternOuterClass.getPatternDescriptor();
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PatternOuterClass.getPatternAccessorTable().ensureFieldAccessorsInitialized(Pattern.class, Builder.class);
      }

      public Builder() {
        this.tokens_ = Collections.emptyList();
        this.maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.tokens_ = Collections.emptyList();
        this.maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          this.getTokensFieldBuilder();
        }

      }

      public Pattern.Builder clear() {
        super.clear();
        if (this.tokensBuilder_ == null) {
          this.tokens_ = Collections.emptyList();
          this.bitField0 &= -2;
        } else {
          this.tokensBuilder_.clear();
        }

        return this;
      }

      public Pattern.Builder clone() {
        return super.clone();
      }

      public Descriptors.Descriptor getDescriptorForType() {
        return PatternOuterClass.getPatternDescriptor();
      }

      public Pattern getDefaultInstanceForType() {
        return Pattern.getDefaultInstance();
      }

      public Pattern build() {
        Pattern result = this.buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      public Pattern buildPartial() {
        Pattern result = new Pattern(this);
        if (this.tokensBuilder_ == null) {
          if ((this.bitField0 & 1) != 0) {
            this.tokens_ = Collections.unmodifiableList(this.tokens_);
            this.bitField0 &= -2;
          }

          result.tokens_ = this.tokens_;
        } else {
          result.tokens_ = this.tokensBuilder_.build();
        }

        this.onBuilt();
        return result;
      }

      public Pattern.Builder mergeFrom(Message other) {
        if (other instanceof Pattern) {
          return this.mergeFrom((Pattern)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Pattern.Builder mergeFrom(Pattern other) {
        if (other == Pattern.getDefaultInstance()) {
          return this;
        } else {
          if (this.tokensBuilder_ == null) {
            if (!other.tokens_.isEmpty()) {
              if (this.tokens_.isEmpty()) {
                this.tokens_ = other.tokens_;
                this.bitField0 &= -2;
              } else {
                this.ensureTokensIsMutable();
                this.tokens_.addAll(other.tokens_);
              }

              this.onChanged();
            }
          } else if (!other.tokens_.isEmpty()) {
            if (this.tokensBuilder_.isEmpty()) {
              this.tokensBuilder_.dispose();
              this.tokensBuilder_ = null;
              this.tokens_ = other.tokens_;
              this.bitField0 &= -2;
              this.tokensBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getTokensFieldBuilder() : null;
            } else {
              this.tokensBuilder_.addAllMessages(other.tokens_);
            }
          }

          this.mergeUnknownFields(other.unknownFields);
          this.onChanged();
          return this;
        }
      }

      public final boolean isInitialized() {
        return true;
      }

      public Pattern.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        Pattern unfinished = null;

        Pattern parsed;
        try {
          parsed = Pattern.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          unfinished = (Pattern)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (unfinished != null) {
            this.mergeFrom(unfinished);
          }

        }

        if (parsed != null) {
          this.mergeFrom(parsed);
        }

        return this;
      }

      public final void ensureTokensIsMutable() {
        if ((this.bitField0 & 1) == 0) {
          this.tokens_ = new ArrayList<>(this.tokens_);
          this.bitField0 |= 1;
        }

      }

      public List<Pattern.Token> getTokensList() {
        return this.tokensBuilder_ == null ? Collections.unmodifiableList(this.tokens_) : this.tokensBuilder_.getMessageList();
      }

      public int getTokensCount() {
        return this.tokensBuilder_ == null ? this.tokens_.size() : this.tokensBuilder_.getCount();
      }

      public Pattern.Token getTokens(int index) {
        return this.tokensBuilder_ == null ? this.tokens_.get(index) : this.tokensBuilder_.getMessage(index);
      }

      public Pattern.Builder setTokens(int index, Pattern.Token value) {
        if (this.tokensBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.ensureTokensIsMutable();
          this.tokens_.set(index, value);
          this.onChanged();
        } else {
          this.tokensBuilder_.setMessage(index, value);
        }

        return this;
      }

      public Pattern.Builder setTokens(int index, Pattern.Token.Builder builderForValue) {
        if (this.tokensBuilder_ == null) {
          this.ensureTokensIsMutable();
          this.tokens_.set(index, builderForValue.build());
          this.onChanged();
        } else {
          this.tokensBuilder_.setMessage(index, builderForValue.build());
        }

        return this;
      }

      public Pattern.Builder addTokens(Pattern.Token value) {
        if (this.tokensBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.ensureTokensIsMutable();
          this.tokens_.add(value);
          this.onChanged();
        } else {
          this.tokensBuilder_.addMessage(value);
        }

        return this;
      }

      public Pattern.Builder addTokens(int index, Pattern.Token value) {
        if (this.tokensBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.ensureTokensIsMutable();
          this.tokens_.add(index, value);
          this.onChanged();
        } else {
          this.tokensBuilder_.addMessage(index, value);
        }

        return this;
      }

      public Pattern.Builder addTokens(Pattern.Token.Builder builderForValue) {
        if (this.tokensBuilder_ == null) {
          this.ensureTokensIsMutable();
          this.tokens_.add(builderForValue.build());
          this.onChanged();
        } else {
          this.tokensBuilder_.addMessage(builderForValue.build());
        }

        return this;
      }

      public Pattern.Builder addTokens(int index, Pattern.Token.Builder builderForValue) {
        if (this.tokensBuilder_ == null) {
          this.ensureTokensIsMutable();
          this.tokens_.add(index, builderForValue.build());
          this.onChanged();
        } else {
          this.tokensBuilder_.addMessage(index, builderForValue.build());
        }

        return this;
      }

      public Pattern.Builder addAllTokens(Iterable<? extends Pattern.Token> values) {
        if (this.tokensBuilder_ == null) {
          this.ensureTokensIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.tokens_);
          this.onChanged();
        } else {
          this.tokensBuilder_.addAllMessages(values);
        }

        return this;
      }

      public Pattern.Builder clearTokens() {
        if (this.tokensBuilder_ == null) {
          this.tokens_ = Collections.emptyList();
          this.bitField0 &= -2;
          this.onChanged();
        } else {
          this.tokensBuilder_.clear();
        }

        return this;
      }

      public Pattern.Builder removeTokens(int index) {
        if (this.tokensBuilder_ == null) {
          this.ensureTokensIsMutable();
          this.tokens_.remove(index);
          this.onChanged();
        } else {
          this.tokensBuilder_.remove(index);
        }

        return this;
      }

      public Pattern.Token.Builder getTokensBuilder(int index) {
        return this.getTokensFieldBuilder().getBuilder(index);
      }

      public Pattern.TokenOrBuilder getTokensOrBuilder(int index) {
        return this.tokensBuilder_ == null ? this.tokens_.get(index) : this.tokensBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends Pattern.TokenOrBuilder> getTokensOrBuilderList() {
        if (this.tokensBuilder_ != null) {
          return this.tokensBuilder_.getMessageOrBuilderList();
        }
        return Collections.unmodifiableList(this.tokens_);
      }

      public Pattern.Token.Builder addTokensBuilder() {
        return this.getTokensFieldBuilder().addBuilder(Pattern.Token.getDefaultInstance());
      }

      public Pattern.Token.Builder addTokensBuilder(int index) {
        return this.getTokensFieldBuilder().addBuilder(index, Pattern.Token.getDefaultInstance());
      }

      public List<Pattern.Token.Builder> getTokensBuilderList() {
        return this.getTokensFieldBuilder().getBuilderList();
      }

      public final RepeatedFieldBuilderV3<Pattern.Token, Token.Builder, Pattern.TokenOrBuilder> getTokensFieldBuilder() {
        if (this.tokensBuilder_ == null) {
          this.tokensBuilder_ = new RepeatedFieldBuilderV3<>(this.tokens_, (this.bitField0 & 1) != 0, this.getParentForChildren(), this.isClean());
          this.tokens_ = null;
        }

        return this.tokensBuilder_;
      }

      public Pattern.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      public Pattern.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      public Pattern.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      public Pattern.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      public Pattern.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      public final Pattern.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      public final Pattern.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }
    }

    public static final class Token extends GeneratedMessageV3 implements Pattern.TokenOrBuilder {
      public int tokenCase_;
      public Object token_;
      public static final int CONST_FIELD_NUMBER = 1;
      public static final int CHARACTER_CLASS_FIELD_NUMBER = 2;
      public static final int ANY_CHARACTER_FIELD_NUMBER = 3;
      private static final long serialVersionUID = 0L;
      public byte memoizedIsInitialized;
      public static final Token defaultInstance = new Token();
      public static final Parser<Token> PARSER = new AbstractParser<Token>() {
        public Token parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new Token(input, extensionRegistry);
        }
      };

      public Token(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.tokenCase_ = 0;
        this.memoizedIsInitialized = -1;
      }

      public Token() {
        this.tokenCase_ = 0;
        this.memoizedIsInitialized = -1;
      }

      public Token(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
          throw new NullPointerException();
        } else {
          UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

          try {
            boolean done = false;

            while(!done) {
              int tag = input.readTag();
              switch(tag) {
              case 0:
                done = true;
                break;
              case 10:
                String constValue = input.readStringRequireUtf8();
                this.tokenCase_ = 1;
                this.token_ = constValue;
                break;
              case 18:
                CharacterClass.Builder characterClassBuilder = null;
                if (this.tokenCase_ == 2) {
                  characterClassBuilder = ((CharacterClass)this.token_).toBuilder();
                }

                this.token_ = input.readMessage(CharacterClass.parser(), extensionRegistry);
                if (characterClassBuilder != null) {
                  characterClassBuilder.mergeFrom((CharacterClass)this.token_);
                  this.token_ = characterClassBuilder.buildPartial();
                }

                this.tokenCase_ = 2;
                break;
              case 26:
                AnyCharacter.Builder anyCharacterBuilder = null;
                if (this.tokenCase_ == 3) {
                  anyCharacterBuilder = ((AnyCharacter)this.token_).toBuilder();
                }

                this.token_ = input.readMessage(AnyCharacter.parser(), extensionRegistry);
                if (anyCharacterBuilder != null) {
                  anyCharacterBuilder.mergeFrom((AnyCharacter)this.token_);
                  this.token_ = anyCharacterBuilder.buildPartial();
                }

                this.tokenCase_ = 3;
                break;
              default:
                if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                  done = true;
                }
              }
            }
          } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
          } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
          } finally {
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
          }

        }
      }

      public static final Descriptors.Descriptor getDescriptor() {
        return PatternOuterClass.getTokenDescriptor();
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return PatternOuterClass.getTokenAccessorTable().ensureFieldAccessorsInitialized(Token.class, Token.Builder.class);
      }

      public Parser<Token> getParserForType() {
        return PARSER;
      }

      public TokenCase getTokenCase() {
        return TokenCase.forNumber(this.tokenCase_);
      }

      public String getConst() {
        Object ref = "";
        if (this.tokenCase_ == 1) {
          ref = this.token_;
        }

        if (ref instanceof String) {
          return (String)ref;
        } else {
          String value = ((ByteString)ref).toStringUtf8();
          if (this.tokenCase_ == 1) {
            this.token_ = value;
          }

          return value;
        }
      }

      public ByteString getConstBytes() {
        Object ref = "";
        if (this.tokenCase_ == 1) {
          ref = this.token_;
        }

        if (ref instanceof String) {
          ByteString bytes = ByteString.copyFromUtf8((String)ref);
          if (this.tokenCase_ == 1) {
            this.token_ = bytes;
          }

          return bytes;
        } else {
          return (ByteString)ref;
        }
      }

      public boolean hasCharacterClass() {
        return this.tokenCase_ == 2;
      }

      public CharacterClass getCharacterClass() {
        return this.tokenCase_ == 2 ? (CharacterClass)this.token_ : CharacterClass.getDefaultInstance();
      }

      public Token.CharacterClassOrBuilder getCharacterClassOrBuilder() {
        return this.tokenCase_ == 2 ? (CharacterClass)this.token_ : CharacterClass.getDefaultInstance();
      }

      public boolean hasAnyCharacter() {
        return this.tokenCase_ == 3;
      }

      public AnyCharacter getAnyCharacter() {
        return this.tokenCase_ == 3 ? (AnyCharacter)this.token_ : AnyCharacter.getDefaultInstance();
      }

      public Token.AnyCharacterOrBuilder getAnyCharacterOrBuilder() {
        return this.tokenCase_ == 3 ? (AnyCharacter)this.token_ : AnyCharacter.getDefaultInstance();
      }

      public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
          return true;
        } else if (isInitialized == 0) {
          return false;
        } else {
          this.memoizedIsInitialized = 1;
          return true;
        }
      }

      public void writeTo(CodedOutputStream output) throws IOException {
        if (this.tokenCase_ == 1) {
          GeneratedMessageV3.writeString(output, 1, this.token_);
        }

        if (this.tokenCase_ == 2) {
          output.writeMessage(2, (CharacterClass)this.token_);
        }

        if (this.tokenCase_ == 3) {
          output.writeMessage(3, (AnyCharacter)this.token_);
        }

        this.unknownFields.writeTo(output);
      }

      public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
          return size;
        } else {
          size = 0;
          if (this.tokenCase_ == 1) {
            size += GeneratedMessageV3.computeStringSize(1, this.token_);
          }

          if (this.tokenCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(2, (CharacterClass)this.token_);
          }

          if (this.tokenCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(3, (AnyCharacter)this.token_);
          }

          size += this.unknownFields.getSerializedSize();
          this.memoizedSize = size;
          return size;
        }
      }

      public boolean equals(Object obj) {
        if (obj == this) {
          return true;
        } else if (!(obj instanceof Token)) {
          return super.equals(obj);
        } else {
          Token other = (Token)obj;
          boolean result = true;
          result = result && this.getTokenCase().equals(other.getTokenCase());
          if (!result) {
            return false;
          } else {
            switch(this.tokenCase_) {
            case 1:
              result = result && this.getConst().equals(other.getConst());
              break;
            case 2:
              result = result && this.getCharacterClass().equals(other.getCharacterClass());
              break;
            case 3:
              result = result && this.getAnyCharacter().equals(other.getAnyCharacter());
            }

            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
          }
        }
      }

      public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
          return hash;
        } else {
          hash = getDescriptor().hashCode() + 779;
          switch(this.tokenCase_) {
          case 1:
            hash = 53 * ((37 * hash) + 1);
            hash += this.getConst().hashCode();
            break;
          case 2:
            hash = 53 * ((37 * hash) + 2);
            hash += this.getCharacterClass().hashCode();
            break;
          case 3:
            hash = 53 * ((37 * hash) + 3);
            hash += this.getAnyCharacter().hashCode();
          }

          hash = hash * 29 + this.unknownFields.hashCode();
          this.memoizedHashCode = hash;
          return hash;
        }
      }

      public static Token parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Token parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Token parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Token parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Token parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }

      public static Token parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }

      public static Token parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Token parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Token parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static Token parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static Token parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static Token parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static Token.Builder newBuilder() {
        return defaultInstance.toBuilder();
      }

      public static Token.Builder newBuilder(Token prototype) {
        return defaultInstance.toBuilder().mergeFrom(prototype);
      }

      public Token.Builder newBuilderForType() {
        return newBuilder();
      }

      public Token.Builder toBuilder() {
        return this == defaultInstance ? new Token.Builder() : (new Token.Builder()).mergeFrom(this);
      }

      public Token.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Token.Builder(parent);
      }

      public static Token getDefaultInstance() {
        return defaultInstance;
      }

      public Token getDefaultInstanceForType() {
        return defaultInstance;
      }

      public static Parser<Token> parser() {
        return PARSER;
      }

      public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
      }

      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new Token();
      }

      public static final class AnyCharacter extends GeneratedMessageV3 implements Token.AnyCharacterOrBuilder {
        public static final int MIN_LENGTH_FIELD_NUMBER = 1;
        public UInt32Value minLength_;
        public static final int MAX_LENGTH_FIELD_NUMBER = 2;
        public UInt32Value maxLength_;
        public static final int EXAMPLE_FIELD_NUMBER = 3;
        public StringValue example_;
        private static final long serialVersionUID = 0L;
        public byte memoizedIsInitialized;
        public static final AnyCharacter defaultInstance = new AnyCharacter();
        public static final Parser<AnyCharacter> PARSER = new AbstractParser<AnyCharacter>() {
          public AnyCharacter parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AnyCharacter(input, extensionRegistry);
          }
        };

        public AnyCharacter(GeneratedMessageV3.Builder<?> builder) {
          super(builder);
          this.memoizedIsInitialized = -1;
        }

        public AnyCharacter() {
          this.memoizedIsInitialized = -1;
        }

        public AnyCharacter(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          this();
          if (extensionRegistry == null) {
            throw new NullPointerException();
          } else {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
              boolean done = false;

              while(!done) {
                UInt32Value.Builder lengthBuilder;
                int tag = input.readTag();
                switch(tag) {
                case 0:
                  done = true;
                  break;
                case 10:
                  lengthBuilder = null;
                  if (this.minLength_ != null) {
                    lengthBuilder = this.minLength_.toBuilder();
                  }

                  this.minLength_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                  if (lengthBuilder != null) {
                    lengthBuilder.mergeFrom(this.minLength_);
                    this.minLength_ = lengthBuilder.buildPartial();
                  }
                  break;
                case 18:
                  lengthBuilder = null;
                  if (this.maxLength_ != null) {
                    lengthBuilder = this.maxLength_.toBuilder();
                  }

                  this.maxLength_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                  if (lengthBuilder != null) {
                    lengthBuilder.mergeFrom(this.maxLength_);
                    this.maxLength_ = lengthBuilder.buildPartial();
                  }
                  break;
                case 26:
                  StringValue.Builder exampleBuilder = null;
                  if (this.example_ != null) {
                    exampleBuilder = this.example_.toBuilder();
                  }

                  this.example_ = input.readMessage(StringValue.parser(), extensionRegistry);
                  if (exampleBuilder != null) {
                    exampleBuilder.mergeFrom(this.example_);
                    this.example_ = exampleBuilder.buildPartial();
                  }
                  break;
                default:
                  if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                    done = true;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
              throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
              this.unknownFields = unknownFieldsBuilder.build();
              this.makeExtensionsImmutable();
            }

          }
        }

        public static final Descriptors.Descriptor getDescriptor() {
          return PatternOuterClass.getAnyCharacterDescriptor();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
          return PatternOuterClass.getAnyCharacterAccessorTable().ensureFieldAccessorsInitialized(AnyCharacter.class, AnyCharacter.Builder.class);
        }

        public Parser<AnyCharacter> getParserForType() {
          return PARSER;
        }

        public boolean hasMinLength() {
          return this.minLength_ != null;
        }

        public UInt32Value getMinLength() {
          return this.minLength_ == null ? UInt32Value.getDefaultInstance() : this.minLength_;
        }

        public UInt32ValueOrBuilder getMinLengthOrBuilder() {
          return this.getMinLength();
        }

        public boolean hasMaxLength() {
          return this.maxLength_ != null;
        }

        public UInt32Value getMaxLength() {
          return this.maxLength_ == null ? UInt32Value.getDefaultInstance() : this.maxLength_;
        }

        public UInt32ValueOrBuilder getMaxLengthOrBuilder() {
          return this.getMaxLength();
        }

        public boolean hasExample() {
          return this.example_ != null;
        }

        public StringValue getExample() {
          return this.example_ == null ? StringValue.getDefaultInstance() : this.example_;
        }

        public StringValueOrBuilder getExampleOrBuilder() {
          return this.getExample();
        }

        public final boolean isInitialized() {
          byte isInitialized = this.memoizedIsInitialized;
          if (isInitialized == 1) {
            return true;
          } else if (isInitialized == 0) {
            return false;
          } else {
            this.memoizedIsInitialized = 1;
            return true;
          }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
          if (this.minLength_ != null) {
            output.writeMessage(1, this.getMinLength());
          }

          if (this.maxLength_ != null) {
            output.writeMessage(2, this.getMaxLength());
          }

          if (this.example_ != null) {
            output.writeMessage(3, this.getExample());
          }

          this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
          int size = this.memoizedSize;
          if (size != -1) {
            return size;
          } else {
            size = 0;
            if (this.minLength_ != null) {
              size += CodedOutputStream.computeMessageSize(1, this.getMinLength());
            }

            if (this.maxLength_ != null) {
              size += CodedOutputStream.computeMessageSize(2, this.getMaxLength());
            }

            if (this.example_ != null) {
              size += CodedOutputStream.computeMessageSize(3, this.getExample());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
          }
        }

        public boolean equals(Object obj) {
          if (obj == this) {
            return true;
          } else if (!(obj instanceof AnyCharacter)) {
            return super.equals(obj);
          } else {
            AnyCharacter other = (AnyCharacter)obj;
            boolean result = true;
            result = result && this.hasMinLength() == other.hasMinLength();
            if (this.hasMinLength()) {
              result = result && this.getMinLength().equals(other.getMinLength());
            }

            result = result && this.hasMaxLength() == other.hasMaxLength();
            if (this.hasMaxLength()) {
              result = result && this.getMaxLength().equals(other.getMaxLength());
            }

            result = result && this.hasExample() == other.hasExample();
            if (this.hasExample()) {
              result = result && this.getExample().equals(other.getExample());
            }

            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
          }
        }

        public int hashCode() {
          int hash = this.memoizedHashCode;
          if (hash != 0) {
            return hash;
          } else {
            hash = getDescriptor().hashCode() + 779;
            if (this.hasMinLength()) {
              hash = 53 * ((37 * hash) + 1);
              hash += this.getMinLength().hashCode();
            }

            if (this.hasMaxLength()) {
              hash = 53 * ((37 * hash) + 2);
              hash += this.getMaxLength().hashCode();
            }

            if (this.hasExample()) {
              hash = 53 * ((37 * hash) + 3);
              hash += this.getExample().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
          }
        }

        public static AnyCharacter parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static AnyCharacter parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AnyCharacter parseFrom(ByteString data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static AnyCharacter parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AnyCharacter parseFrom(byte[] data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static AnyCharacter parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static AnyCharacter parseFrom(InputStream input) throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AnyCharacter parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AnyCharacter parseDelimitedFrom(InputStream input) throws IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static AnyCharacter parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static AnyCharacter parseFrom(CodedInputStream input) throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static AnyCharacter parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static AnyCharacter.Builder newBuilder() {
          return defaultInstance.toBuilder();
        }

        public static AnyCharacter.Builder newBuilder(AnyCharacter prototype) {
          return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public AnyCharacter.Builder newBuilderForType() {
          return newBuilder();
        }

        public AnyCharacter.Builder toBuilder() {
          return this == defaultInstance ? new AnyCharacter.Builder() : (new AnyCharacter.Builder()).mergeFrom(this);
        }

        public AnyCharacter.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
          return new AnyCharacter.Builder(parent);
        }

        public static AnyCharacter getDefaultInstance() {
          return defaultInstance;
        }

        public AnyCharacter getDefaultInstanceForType() {
          return defaultInstance;
        }

        public static Parser<AnyCharacter> parser() {
          return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
          return this.unknownFields;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
          return new AnyCharacter();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<AnyCharacter.Builder> implements Token.AnyCharacterOrBuilder {
          public UInt32Value minLength_;
          public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> minLengthBuilder_;
          public UInt32Value maxLength_;
          public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> maxLengthBuilder_;
          public StringValue example_;
          public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> exampleBuilder_;

          public static final Descriptors.Descriptor getDescriptor() {
            return PatternOuterClass.getAnyCharacterDescriptor();
          }

          public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PatternOuterClass.getAnyCharacterAccessorTable().ensureFieldAccessorsInitialized(AnyCharacter.class, AnyCharacter.Builder.class);
          }

          public Builder() {
            this.maybeForceBuilderInitialization();
          }

          public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
          }

          public final void maybeForceBuilderInitialization() {
            // Field builders are only created on first use.
          }

          public AnyCharacter.Builder clear() {
            super.clear();
            if (this.minLengthBuilder_ == null) {
              this.minLength_ = null;
            } else {
              this.minLength_ = null;
              this.minLengthBuilder_ = null;
            }

            if (this.maxLengthBuilder_ == null) {
              this.maxLength_ = null;
            } else {
              this.maxLength_ = null;
              this.maxLengthBuilder_ = null;
            }

            if (this.exampleBuilder_ == null) {
              this.example_ = null;
            } else {
              this.example_ = null;
              this.exampleBuilder_ = null;
            }

            return this;
          }

          public AnyCharacter.Builder clone() {
            return super.clone();
          }

          public Descriptors.Descriptor getDescriptorForType() {
            return PatternOuterClass.getAnyCharacterDescriptor();
          }

          public AnyCharacter getDefaultInstanceForType() {
            return AnyCharacter.getDefaultInstance();
          }

          public AnyCharacter build() {
            AnyCharacter result = this.buildPartial();
            if (!result.isInitialized()) {
              throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
              return result;
            }
          }

          public AnyCharacter buildPartial() {
            AnyCharacter result = new AnyCharacter(this);
            if (this.minLengthBuilder_ == null) {
              result.minLength_ = this.minLength_;
            } else {
              result.minLength_ = this.minLengthBuilder_.build();
            }

            if (this.maxLengthBuilder_ == null) {
              result.maxLength_ = this.maxLength_;
            } else {
              result.maxLength_ = this.maxLengthBuilder_.build();
            }

            if (this.exampleBuilder_ == null) {
              result.example_ = this.example_;
            } else {
              result.example_ = this.exampleBuilder_.build();
            }

            this.onBuilt();
            return result;
          }

          public AnyCharacter.Builder mergeFrom(Message other) {
            if (other instanceof AnyCharacter) {
              return this.mergeFrom((AnyCharacter)other);
            } else {
              super.mergeFrom(other);
              return this;
            }
          }

          public AnyCharacter.Builder mergeFrom(AnyCharacter other) {
            if (other == AnyCharacter.getDefaultInstance()) {
              return this;
            } else {
              if (other.hasMinLength()) {
                this.mergeMinLength(other.getMinLength());
              }

              if (other.hasMaxLength()) {
                this.mergeMaxLength(other.getMaxLength());
              }

              if (other.hasExample()) {
                this.mergeExample(other.getExample());
              }

              this.mergeUnknownFields(other.unknownFields);
              this.onChanged();
              return this;
            }
          }

          public final boolean isInitialized() {
            return true;
          }

          public AnyCharacter.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AnyCharacter unfinished = null;

            AnyCharacter parsed;
            try {
              parsed = AnyCharacter.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              unfinished = (AnyCharacter)e.getUnfinishedMessage();
              throw e.unwrapIOException();
            } finally {
              if (unfinished != null) {
                this.mergeFrom(unfinished);
              }

            }

            if (parsed != null) {
              this.mergeFrom(parsed);
            }

            return this;
          }

          public boolean hasMinLength() {
            return this.minLengthBuilder_ != null || this.minLength_ != null;
          }

          public UInt32Value getMinLength() {
            return this.minLengthBuilder_ == null ? (this.minLength_ == null ? UInt32Value.getDefaultInstance() : this.minLength_) : this.minLengthBuilder_.getMessage();
          }

          public AnyCharacter.Builder setMinLength(UInt32Value value) {
            if (this.minLengthBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }

              this.minLength_ = value;
              this.onChanged();
            } else {
              this.minLengthBuilder_.setMessage(value);
            }

            return this;
          }

          public AnyCharacter.Builder setMinLength(UInt32Value.Builder builderForValue) {
            if (this.minLengthBuilder_ == null) {
              this.minLength_ = builderForValue.build();
              this.onChanged();
            } else {
              this.minLengthBuilder_.setMessage(builderForValue.build());
            }

            return this;
          }

          public AnyCharacter.Builder mergeMinLength(UInt32Value value) {
            if (this.minLengthBuilder_ == null) {
              if (this.minLength_ != null) {
                this.minLength_ = UInt32Value.newBuilder(this.minLength_).mergeFrom(value).buildPartial();
              } else {
                this.minLength_ = value;
              }

              this.onChanged();
            } else {
              this.minLengthBuilder_.mergeFrom(value);
            }

            return this;
          }

          public AnyCharacter.Builder clearMinLength() {
            if (this.minLengthBuilder_ == null) {
              this.minLength_ = null;
              this.onChanged();
            } else {
              this.minLength_ = null;
              this.minLengthBuilder_ = null;
            }

            return this;
          }

          public UInt32Value.Builder getMinLengthBuilder() {
            this.onChanged();
            return this.getMinLengthFieldBuilder().getBuilder();
          }

          public UInt32ValueOrBuilder getMinLengthOrBuilder() {
            return this.minLengthBuilder_ != null ? this.minLengthBuilder_.getMessageOrBuilder() : (this.minLength_ == null ? UInt32Value.getDefaultInstance() : this.minLength_);
          }

          public final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> getMinLengthFieldBuilder() {
            if (this.minLengthBuilder_ == null) {
              this.minLengthBuilder_ = new SingleFieldBuilderV3<>(this.getMinLength(), this.getParentForChildren(), this.isClean());
              this.minLength_ = null;
            }

            return this.minLengthBuilder_;
          }

          public boolean hasMaxLength() {
            return this.maxLengthBuilder_ != null || this.maxLength_ != null;
          }

          public UInt32Value getMaxLength() {
            return this.maxLengthBuilder_ == null ? (this.maxLength_ == null ? UInt32Value.getDefaultInstance() : this.maxLength_) : this.maxLengthBuilder_.getMessage();
          }

          public AnyCharacter.Builder setMaxLength(UInt32Value value) {
            if (this.maxLengthBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }

              this.maxLength_ = value;
              this.onChanged();
            } else {
              this.maxLengthBuilder_.setMessage(value);
            }

            return this;
          }

          public AnyCharacter.Builder setMaxLength(UInt32Value.Builder builderForValue) {
            if (this.maxLengthBuilder_ == null) {
              this.maxLength_ = builderForValue.build();
              this.onChanged();
            } else {
              this.maxLengthBuilder_.setMessage(builderForValue.build());
            }

            return this;
          }

          public AnyCharacter.Builder mergeMaxLength(UInt32Value value) {
            if (this.maxLengthBuilder_ == null) {
              if (this.maxLength_ != null) {
                this.maxLength_ = UInt32Value.newBuilder(this.maxLength_).mergeFrom(value).buildPartial();
              } else {
                this.maxLength_ = value;
              }

              this.onChanged();
            } else {
              this.maxLengthBuilder_.mergeFrom(value);
            }

            return this;
          }

          public AnyCharacter.Builder clearMaxLength() {
            if (this.maxLengthBuilder_ == null) {
              this.maxLength_ = null;
              this.onChanged();
            } else {
              this.maxLength_ = null;
              this.maxLengthBuilder_ = null;
            }

            return this;
          }

          public UInt32Value.Builder getMaxLengthBuilder() {
            this.onChanged();
            return this.getMaxLengthFieldBuilder().getBuilder();
          }

          public UInt32ValueOrBuilder getMaxLengthOrBuilder() {
            return this.maxLengthBuilder_ != null ? this.maxLengthBuilder_.getMessageOrBuilder() : (this.maxLength_ == null ? UInt32Value.getDefaultInstance() : this.maxLength_);
          }

          public final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> getMaxLengthFieldBuilder() {
            if (this.maxLengthBuilder_ == null) {
              this.maxLengthBuilder_ = new SingleFieldBuilderV3<>(this.getMaxLength(), this.getParentForChildren(), this.isClean());
              this.maxLength_ = null;
            }

            return this.maxLengthBuilder_;
          }

          public boolean hasExample() {
            return this.exampleBuilder_ != null || this.example_ != null;
          }

          public StringValue getExample() {
            return this.exampleBuilder_ == null ? (this.example_ == null ? StringValue.getDefaultInstance() : this.example_) : this.exampleBuilder_.getMessage();
          }

          public AnyCharacter.Builder setExample(StringValue value) {
            if (this.exampleBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }

              this.example_ = value;
              this.onChanged();
            } else {
              this.exampleBuilder_.setMessage(value);
            }

            return this;
          }

          public AnyCharacter.Builder setExample(StringValue.Builder builderForValue) {
            if (this.exampleBuilder_ == null) {
              this.example_ = builderForValue.build();
              this.onChanged();
            } else {
              this.exampleBuilder_.setMessage(builderForValue.build());
            }

            return this;
          }

          public AnyCharacter.Builder mergeExample(StringValue value) {
            if (this.exampleBuilder_ == null) {
              if (this.example_ != null) {
                this.example_ = StringValue.newBuilder(this.example_).mergeFrom(value).buildPartial();
              } else {
                this.example_ = value;
              }

              this.onChanged();
            } else {
              this.exampleBuilder_.mergeFrom(value);
            }

            return this;
          }

          public AnyCharacter.Builder clearExample() {
            if (this.exampleBuilder_ == null) {
              this.example_ = null;
              this.onChanged();
            } else {
              this.example_ = null;
              this.exampleBuilder_ = null;
            }

            return this;
          }

          public StringValue.Builder getExampleBuilder() {
            this.onChanged();
            return this.getExampleFieldBuilder().getBuilder();
          }

          public StringValueOrBuilder getExampleOrBuilder() {
            return this.exampleBuilder_ != null ? this.exampleBuilder_.getMessageOrBuilder() : (this.example_ == null ? StringValue.getDefaultInstance() : this.example_);
          }

          public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getExampleFieldBuilder() {
            if (this.exampleBuilder_ == null) {
              this.exampleBuilder_ = new SingleFieldBuilderV3<>(this.getExample(), this.getParentForChildren(), this.isClean());
              this.example_ = null;
            }

            return this.exampleBuilder_;
          }

          public AnyCharacter.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
          }

          public AnyCharacter.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
          }

          public AnyCharacter.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
          }

          public AnyCharacter.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
          }

          public AnyCharacter.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
          }

          public final AnyCharacter.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
          }

          public final AnyCharacter.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
          }
        }
      }

      public interface AnyCharacterOrBuilder extends MessageOrBuilder {
        boolean hasMinLength();

        UInt32Value getMinLength();

        UInt32ValueOrBuilder getMinLengthOrBuilder();

        boolean hasMaxLength();

        UInt32Value getMaxLength();

        UInt32ValueOrBuilder getMaxLengthOrBuilder();

        boolean hasExample();

        StringValue getExample();

        StringValueOrBuilder getExampleOrBuilder();
      }

      public static final class CharacterClass extends GeneratedMessageV3 implements Token.CharacterClassOrBuilder {
        public static final int PROPERTIES_FIELD_NUMBER = 1;
        public List<Integer> properties_;
        public static final Internal.ListAdapter.Converter<Integer, Property> properties_converter_ = new Internal.ListAdapter.Converter<Integer, Property>() {
          public Property convert(Integer from) {
            Property property = Property.valueOf(from.intValue());
            return property == null ? Property.UNRECOGNIZED : property;
          }
        };
        public static final int MIN_LENGTH_FIELD_NUMBER = 2;
        public UInt32Value minLength_;
        public static final int MAX_LENGTH_FIELD_NUMBER = 3;
        public UInt32Value maxLength_;
        public static final int EXAMPLE_FIELD_NUMBER = 4;
        public StringValue example_;
        public int propertiesMemoizedSerializedSize;
        private static final long serialVersionUID = 0L;
        public byte memoizedIsInitialized;
        public static final CharacterClass defaultInstance = new CharacterClass();
        public static final Parser<CharacterClass> PARSER = new AbstractParser<CharacterClass>() {
          public CharacterClass parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new CharacterClass(input, extensionRegistry);
          }
        };

        public CharacterClass(GeneratedMessageV3.Builder<?> builder) {
          super(builder);
          this.memoizedIsInitialized = -1;
        }

        public CharacterClass() {
          this.memoizedIsInitialized = -1;
          this.properties_ = Collections.emptyList();
        }

        public CharacterClass(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          this();
          if (extensionRegistry == null) {
            throw new NullPointerException();
          } else {
            int mutableBits = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
              boolean done = false;

              while(!done) {
                UInt32Value.Builder lengthBuilder;
                int tag = input.readTag();
                switch(tag) {
                case 0:
                  done = true;
                  break;
                case 8:
                  int enumValue = input.readEnum();
                  if ((mutableBits & 1) == 0) {
                    this.properties_ = new ArrayList<>();
                    mutableBits |= 1;
                  }

                  this.properties_.add(enumValue);
                  break;
                case 10:
                  int oldLimit = input.pushLimit(input.readRawVarint32());

                  while(input.getBytesUntilLimit() > 0) {
                    int packedValue = input.readEnum();
                    if ((mutableBits & 1) == 0) {
                      this.properties_ = new ArrayList<>();
                      mutableBits |= 1;
                    }

                    this.properties_.add(packedValue);
                  }

                  input.popLimit(oldLimit);
                  break;
                case 18:
                  lengthBuilder = null;
                  if (this.minLength_ != null) {
                    lengthBuilder = this.minLength_.toBuilder();
                  }

                  this.minLength_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                  if (lengthBuilder != null) {
                    lengthBuilder.mergeFrom(this.minLength_);
                    this.minLength_ = lengthBuilder.buildPartial();
                  }
                  break;
                case 26:
                  lengthBuilder = null;
                  if (this.maxLength_ != null) {
                    lengthBuilder = this.maxLength_.toBuilder();
                  }

                  this.maxLength_ = input.readMessage(UInt32Value.parser(), extensionRegistry);
                  if (lengthBuilder != null) {
                    lengthBuilder.mergeFrom(this.maxLength_);
                    this.maxLength_ = lengthBuilder.buildPartial();
                  }
                  break;
                case 34:
                  StringValue.Builder exampleBuilder = null;
                  if (this.example_ != null) {
                    exampleBuilder = this.example_.toBuilder();
                  }

                  this.example_ = input.readMessage(StringValue.parser(), extensionRegistry);
                  if (exampleBuilder != null) {
                    exampleBuilder.mergeFrom(this.example_);
                    this.example_ = exampleBuilder.buildPartial();
                  }
                  break;
                default:
                  if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                    done = true;
                  }
                }
              }
            } catch (InvalidProtocolBufferException e) {
              throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
              throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
              if ((mutableBits & 1) != 0) {
                this.properties_ = Collections.unmodifiableList(this.properties_);
              }

              this.unknownFields = unknownFieldsBuilder.build();
              this.makeExtensionsImmutable();
            }

          }
        }

        public static final Descriptors.Descriptor getDescriptor() {
          return PatternOuterClass.getCharacterClassDescriptor();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
          return PatternOuterClass.getCharacterClassAccessorTable().ensureFieldAccessorsInitialized(CharacterClass.class, CharacterClass.Builder.class);
        }

        public Parser<CharacterClass> getParserForType() {
          return PARSER;
        }

        public List<Property> getPropertiesList() {
          return new Internal.ListAdapter<>(this.properties_, properties_converter_);
        }

        public int getPropertiesCount() {
          return this.properties_.size();
        }

        public Property getProperties(int index) {
          return properties_converter_.convert(this.properties_.get(index));
        }

        public List<Integer> getPropertiesValueList() {
          return this.properties_;
        }

        public int getPropertiesValue(int index) {
          return this.properties_.get(index).intValue();
        }

        public boolean hasMinLength() {
          return this.minLength_ != null;
        }

        public UInt32Value getMinLength() {
          return this.minLength_ == null ? UInt32Value.getDefaultInstance() : this.minLength_;
        }

        public UInt32ValueOrBuilder getMinLengthOrBuilder() {
          return this.getMinLength();
        }

        public boolean hasMaxLength() {
          return this.maxLength_ != null;
        }

        public UInt32Value getMaxLength() {
          return this.maxLength_ == null ? UInt32Value.getDefaultInstance() : this.maxLength_;
        }

        public UInt32ValueOrBuilder getMaxLengthOrBuilder() {
          return this.getMaxLength();
        }

        public boolean hasExample() {
          return this.example_ != null;
        }

        public StringValue getExample() {
          return this.example_ == null ? StringValue.getDefaultInstance() : this.example_;
        }

        public StringValueOrBuilder getExampleOrBuilder() {
          return this.getExample();
        }

        public final boolean isInitialized() {
          byte isInitialized = this.memoizedIsInitialized;
          if (isInitialized == 1) {
            return true;
          } else if (isInitialized == 0) {
            return false;
          } else {
            this.memoizedIsInitialized = 1;
            return true;
          }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
          this.getSerializedSize();
          if (this.getPropertiesList().size() > 0) {
            output.writeUInt32NoTag(10);
            output.writeUInt32NoTag(this.propertiesMemoizedSerializedSize);
          }

          for (int index = 0; index < this.properties_.size(); ++index) {
            output.writeEnumNoTag(this.properties_.get(index));
          }

          if (this.minLength_ != null) {
            output.writeMessage(2, this.getMinLength());
          }

          if (this.maxLength_ != null) {
            output.writeMessage(3, this.getMaxLength());
          }

          if (this.example_ != null) {
            output.writeMessage(4, this.getExample());
          }

          this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
          int size = this.memoizedSize;
          if (size != -1) {
            return size;
          } else {
            int dataSize = 0;

            for(int index = 0; index < this.properties_.size(); ++index) {
              dataSize += CodedOutputStream.computeEnumSizeNoTag(this.properties_.get(index));
            }

            size = 0 + dataSize;
            if (!this.getPropertiesList().isEmpty()) {
              ++size;
              size += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
            }

            this.propertiesMemoizedSerializedSize = dataSize;
            if (this.minLength_ != null) {
              size += CodedOutputStream.computeMessageSize(2, this.getMinLength());
            }

            if (this.maxLength_ != null) {
              size += CodedOutputStream.computeMessageSize(3, this.getMaxLength());
            }

            if (this.example_ != null) {
              size += CodedOutputStream.computeMessageSize(4, this.getExample());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
          }
        }

        public boolean equals(Object obj) {
          if (obj == this) {
            return true;
          } else if (!(obj instanceof CharacterClass)) {
            return super.equals(obj);
          } else {
            CharacterClass other = (CharacterClass)obj;
            boolean result = true;
            result = result && this.properties_.equals(other.properties_);
            result = result && this.hasMinLength() == other.hasMinLength();
            if (this.hasMinLength()) {
              result = result && this.getMinLength().equals(other.getMinLength());
            }

            result = result && this.hasMaxLength() == other.hasMaxLength();
            if (this.hasMaxLength()) {
              result = result && this.getMaxLength().equals(other.getMaxLength());
            }

            result = result && this.hasExample() == other.hasExample();
            if (this.hasExample()) {
              result = result && this.getExample().equals(other.getExample());
            }

            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
          }
        }

        public int hashCode() {
          int hash = this.memoizedHashCode;
          if (hash != 0) {
            return hash;
          } else {
            hash = getDescriptor().hashCode() + 779;
            if (this.getPropertiesCount() > 0) {
              hash = 53 * ((37 * hash) + 1);
              hash += this.properties_.hashCode();
            }

            if (this.hasMinLength()) {
              hash = 53 * ((37 * hash) + 2);
              hash += this.getMinLength().hashCode();
            }

            if (this.hasMaxLength()) {
              hash = 53 * ((37 * hash) + 3);
              hash += this.getMaxLength().hashCode();
            }

            if (this.hasExample()) {
              hash = 53 * ((37 * hash) + 4);
              hash += this.getExample().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
          }
        }

        public static CharacterClass parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static CharacterClass parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CharacterClass parseFrom(ByteString data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static CharacterClass parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CharacterClass parseFrom(byte[] data) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        public static CharacterClass parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CharacterClass parseFrom(InputStream input) throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CharacterClass parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CharacterClass parseDelimitedFrom(InputStream input) throws IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static CharacterClass parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static CharacterClass parseFrom(CodedInputStream input) throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static CharacterClass parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static CharacterClass.Builder newBuilder() {
          return defaultInstance.toBuilder();
        }

        public static CharacterClass.Builder newBuilder(CharacterClass prototype) {
          return defaultInstance.toBuilder().mergeFrom(prototype);
        }

        public CharacterClass.Builder newBuilderForType() {
          return newBuilder();
        }

        public CharacterClass.Builder toBuilder() {
          return this == defaultInstance ? new CharacterClass.Builder() : (new CharacterClass.Builder()).mergeFrom(this);
        }

        public CharacterClass.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
          return new CharacterClass.Builder(parent);
        }

        public static CharacterClass getDefaultInstance() {
          return defaultInstance;
        }

        public CharacterClass getDefaultInstanceForType() {
          return defaultInstance;
        }

        public static Parser<CharacterClass> parser() {
          return PARSER;
        }

        public final UnknownFieldSet getUnknownFields() {
          return this.unknownFields;
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
          return new CharacterClass();
        }

        public static final class Builder extends GeneratedMessageV3.Builder<CharacterClass.Builder> implements Token.CharacterClassOrBuilder {
          public int bitField0;
          public List<Integer> properties_;
          public UInt32Value minLength_;
          public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> minLengthBuilder_;
          public UInt32Value maxLength_;
          public SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> maxLengthBuilder_;
          public StringValue example_;
          public SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> exampleBuilder_;

          public static final Descriptors.Descriptor getDescriptor() {
            return PatternOuterClass.getCharacterClassDescriptor();
          }

          public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return PatternOuterClass.getCharacterClassAccessorTable().ensureFieldAccessorsInitialized(CharacterClass.class, CharacterClass.Builder.class);
          }

          public Builder() {
            this.properties_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
          }

          public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.properties_ = Collections.emptyList();
            this.maybeForceBuilderInitialization();
          }

          public final void maybeForceBuilderInitialization() {
            // Field builders are only created on first use.
          }

          public CharacterClass.Builder clear() {
            super.clear();
            this.properties_ = Collections.emptyList();
            this.bitField0 &= -2;
            if (this.minLengthBuilder_ == null) {
              this.minLength_ = null;
            } else {
              this.minLength_ = null;
              this.minLengthBuilder_ = null;
            }

            if (this.maxLengthBuilder_ == null) {
              this.maxLength_ = null;
            } else {
              this.maxLength_ = null;
              this.maxLengthBuilder_ = null;
            }

            if (this.exampleBuilder_ == null) {
              this.example_ = null;
            } else {
              this.example_ = null;
              this.exampleBuilder_ = null;
            }

            return this;
          }

          public CharacterClass.Builder clone() {
            return super.clone();
          }

          public Descriptors.Descriptor getDescriptorForType() {
            return PatternOuterClass.getCharacterClassDescriptor();
          }

          public CharacterClass getDefaultInstanceForType() {
            return CharacterClass.getDefaultInstance();
          }

          public CharacterClass build() {
            CharacterClass result = this.buildPartial();
            if (!result.isInitialized()) {
              throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
              return result;
            }
          }

          public CharacterClass buildPartial() {
            CharacterClass result = new CharacterClass(this);
            if ((this.bitField0 & 1) != 0) {
              this.properties_ = Collections.unmodifiableList(this.properties_);
              this.bitField0 &= -2;
            }

            result.properties_ = this.properties_;
            if (this.minLengthBuilder_ == null) {
              result.minLength_ = this.minLength_;
            } else {
              result.minLength_ = this.minLengthBuilder_.build();
            }

            if (this.maxLengthBuilder_ == null) {
              result.maxLength_ = this.maxLength_;
            } else {
              result.maxLength_ = this.maxLengthBuilder_.build();
            }

            if (this.exampleBuilder_ == null) {
              result.example_ = this.example_;
            } else {
              result.example_ = this.exampleBuilder_.build();
            }

            this.onBuilt();
            return result;
          }

          public CharacterClass.Builder mergeFrom(Message other) {
            if (other instanceof CharacterClass) {
              return this.mergeFrom((CharacterClass)other);
            } else {
              super.mergeFrom(other);
              return this;
            }
          }

          public CharacterClass.Builder mergeFrom(CharacterClass other) {
            if (other == CharacterClass.getDefaultInstance()) {
              return this;
            } else {
              if (!other.properties_.isEmpty()) {
                if (this.properties_.isEmpty()) {
                  this.properties_ = other.properties_;
                  this.bitField0 &= -2;
                } else {
                  this.ensurePropertiesIsMutable();
                  this.properties_.addAll(other.properties_);
                }

                this.onChanged();
              }

              if (other.hasMinLength()) {
                this.mergeMinLength(other.getMinLength());
              }

              if (other.hasMaxLength()) {
                this.mergeMaxLength(other.getMaxLength());
              }

              if (other.hasExample()) {
                this.mergeExample(other.getExample());
              }

              this.mergeUnknownFields(other.unknownFields);
              this.onChanged();
              return this;
            }
          }

          public final boolean isInitialized() {
            return true;
          }

          public CharacterClass.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            CharacterClass unfinished = null;

            CharacterClass parsed;
            try {
              parsed = CharacterClass.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
              unfinished = (CharacterClass)e.getUnfinishedMessage();
              throw e.unwrapIOException();
            } finally {
              if (unfinished != null) {
                this.mergeFrom(unfinished);
              }

            }

            if (parsed != null) {
              this.mergeFrom(parsed);
            }

            return this;
          }

          public final void ensurePropertiesIsMutable() {
            if ((this.bitField0 & 1) == 0) {
              this.properties_ = new ArrayList<>(this.properties_);
              this.bitField0 |= 1;
            }

          }

          public List<Property> getPropertiesList() {
            return new Internal.ListAdapter<>(this.properties_, CharacterClass.properties_converter_);
          }

          public int getPropertiesCount() {
            return this.properties_.size();
          }

          public Property getProperties(int index) {
            return CharacterClass.properties_converter_.convert(this.properties_.get(index));
          }

          public CharacterClass.Builder setProperties(int index, Property value) {
            if (value == null) {
              throw new NullPointerException();
            } else {
              this.ensurePropertiesIsMutable();
              this.properties_.set(index, value.getNumber());
              this.onChanged();
              return this;
            }
          }

          public CharacterClass.Builder addProperties(Property value) {
            if (value == null) {
              throw new NullPointerException();
            } else {
              this.ensurePropertiesIsMutable();
              this.properties_.add(value.getNumber());
              this.onChanged();
              return this;
            }
          }

          public CharacterClass.Builder addAllProperties(Iterable<? extends Property> values) {
            this.ensurePropertiesIsMutable();
            for (Property property : values) {
              this.properties_.add(property.getNumber());
            }

            this.onChanged();
            return this;
          }

          public CharacterClass.Builder clearProperties() {
            this.properties_ = Collections.emptyList();
            this.bitField0 &= -2;
            this.onChanged();
            return this;
          }

          public List<Integer> getPropertiesValueList() {
            return Collections.unmodifiableList(this.properties_);
          }

          public int getPropertiesValue(int index) {
            return this.properties_.get(index).intValue();
          }

          public CharacterClass.Builder setPropertiesValue(int index, int value) {
            this.ensurePropertiesIsMutable();
            this.properties_.set(index, value);
            this.onChanged();
            return this;
          }

          public CharacterClass.Builder addPropertiesValue(int value) {
            this.ensurePropertiesIsMutable();
            this.properties_.add(value);
            this.onChanged();
            return this;
          }

          public CharacterClass.Builder addAllPropertiesValue(Iterable<Integer> values) {
            this.ensurePropertiesIsMutable();
            for (Integer value : values) {
              int intValue = value;
              this.properties_.add(intValue);
            }

            this.onChanged();
            return this;
          }

          public boolean hasMinLength() {
            return this.minLengthBuilder_ != null || this.minLength_ != null;
          }

          public UInt32Value getMinLength() {
            return this.minLengthBuilder_ == null ? (this.minLength_ == null ? UInt32Value.getDefaultInstance() : this.minLength_) : this.minLengthBuilder_.getMessage();
          }

          public CharacterClass.Builder setMinLength(UInt32Value value) {
            if (this.minLengthBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }

              this.minLength_ = value;
              this.onChanged();
            } else {
              this.minLengthBuilder_.setMessage(value);
            }

            return this;
          }

          public CharacterClass.Builder setMinLength(UInt32Value.Builder builderForValue) {
            if (this.minLengthBuilder_ == null) {
              this.minLength_ = builderForValue.build();
              this.onChanged();
            } else {
              this.minLengthBuilder_.setMessage(builderForValue.build());
            }

            return this;
          }

          public CharacterClass.Builder mergeMinLength(UInt32Value value) {
            if (this.minLengthBuilder_ == null) {
              if (this.minLength_ != null) {
                this.minLength_ = UInt32Value.newBuilder(this.minLength_).mergeFrom(value).buildPartial();
              } else {
                this.minLength_ = value;
              }

              this.onChanged();
            } else {
              this.minLengthBuilder_.mergeFrom(value);
            }

            return this;
          }

          public CharacterClass.Builder clearMinLength() {
            if (this.minLengthBuilder_ == null) {
              this.minLength_ = null;
              this.onChanged();
            } else {
              this.minLength_ = null;
              this.minLengthBuilder_ = null;
            }

            return this;
          }

          public UInt32Value.Builder getMinLengthBuilder() {
            this.onChanged();
            return this.getMinLengthFieldBuilder().getBuilder();
          }

          public UInt32ValueOrBuilder getMinLengthOrBuilder() {
            return this.minLengthBuilder_ != null ? this.minLengthBuilder_.getMessageOrBuilder() : (this.minLength_ == null ? UInt32Value.getDefaultInstance() : this.minLength_);
          }

          public final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> getMinLengthFieldBuilder() {
            if (this.minLengthBuilder_ == null) {
              this.minLengthBuilder_ = new SingleFieldBuilderV3<>(this.getMinLength(), this.getParentForChildren(), this.isClean());
              this.minLength_ = null;
            }

            return this.minLengthBuilder_;
          }

          public boolean hasMaxLength() {
            return this.maxLengthBuilder_ != null || this.maxLength_ != null;
          }

          public UInt32Value getMaxLength() {
            return this.maxLengthBuilder_ == null ? (this.maxLength_ == null ? UInt32Value.getDefaultInstance() : this.maxLength_) : this.maxLengthBuilder_.getMessage();
          }

          public CharacterClass.Builder setMaxLength(UInt32Value value) {
            if (this.maxLengthBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }

              this.maxLength_ = value;
              this.onChanged();
            } else {
              this.maxLengthBuilder_.setMessage(value);
            }

            return this;
          }

          public CharacterClass.Builder setMaxLength(UInt32Value.Builder builderForValue) {
            if (this.maxLengthBuilder_ == null) {
              this.maxLength_ = builderForValue.build();
              this.onChanged();
            } else {
              this.maxLengthBuilder_.setMessage(builderForValue.build());
            }

            return this;
          }

          public CharacterClass.Builder mergeMaxLength(UInt32Value value) {
            if (this.maxLengthBuilder_ == null) {
              if (this.maxLength_ != null) {
                this.maxLength_ = UInt32Value.newBuilder(this.maxLength_).mergeFrom(value).buildPartial();
              } else {
                this.maxLength_ = value;
              }

              this.onChanged();
            } else {
              this.maxLengthBuilder_.mergeFrom(value);
            }

            return this;
          }

          public CharacterClass.Builder clearMaxLength() {
            if (this.maxLengthBuilder_ == null) {
              this.maxLength_ = null;
              this.onChanged();
            } else {
              this.maxLength_ = null;
              this.maxLengthBuilder_ = null;
            }

            return this;
          }

          public UInt32Value.Builder getMaxLengthBuilder() {
            this.onChanged();
            return this.getMaxLengthFieldBuilder().getBuilder();
          }

          public UInt32ValueOrBuilder getMaxLengthOrBuilder() {
            return this.maxLengthBuilder_ != null ? this.maxLengthBuilder_.getMessageOrBuilder() : (this.maxLength_ == null ? UInt32Value.getDefaultInstance() : this.maxLength_);
          }

          public final SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> getMaxLengthFieldBuilder() {
            if (this.maxLengthBuilder_ == null) {
              this.maxLengthBuilder_ = new SingleFieldBuilderV3<>(this.getMaxLength(), this.getParentForChildren(), this.isClean());
              this.maxLength_ = null;
            }

            return this.maxLengthBuilder_;
          }

          public boolean hasExample() {
            return this.exampleBuilder_ != null || this.example_ != null;
          }

          public StringValue getExample() {
            return this.exampleBuilder_ == null ? (this.example_ == null ? StringValue.getDefaultInstance() : this.example_) : this.exampleBuilder_.getMessage();
          }

          public CharacterClass.Builder setExample(StringValue value) {
            if (this.exampleBuilder_ == null) {
              if (value == null) {
                throw new NullPointerException();
              }

              this.example_ = value;
              this.onChanged();
            } else {
              this.exampleBuilder_.setMessage(value);
            }

            return this;
          }

          public CharacterClass.Builder setExample(StringValue.Builder builderForValue) {
            if (this.exampleBuilder_ == null) {
              this.example_ = builderForValue.build();
              this.onChanged();
            } else {
              this.exampleBuilder_.setMessage(builderForValue.build());
            }

            return this;
          }

          public CharacterClass.Builder mergeExample(StringValue value) {
            if (this.exampleBuilder_ == null) {
              if (this.example_ != null) {
                this.example_ = StringValue.newBuilder(this.example_).mergeFrom(value).buildPartial();
              } else {
                this.example_ = value;
              }

              this.onChanged();
            } else {
              this.exampleBuilder_.mergeFrom(value);
            }

            return this;
          }

          public CharacterClass.Builder clearExample() {
            if (this.exampleBuilder_ == null) {
              this.example_ = null;
              this.onChanged();
            } else {
              this.example_ = null;
              this.exampleBuilder_ = null;
            }

            return this;
          }

          public StringValue.Builder getExampleBuilder() {
            this.onChanged();
            return this.getExampleFieldBuilder().getBuilder();
          }

          public StringValueOrBuilder getExampleOrBuilder() {
            return this.exampleBuilder_ != null ? this.exampleBuilder_.getMessageOrBuilder() : (this.example_ == null ? StringValue.getDefaultInstance() : this.example_);
          }

          public final SingleFieldBuilderV3<StringValue, StringValue.Builder, StringValueOrBuilder> getExampleFieldBuilder() {
            if (this.exampleBuilder_ == null) {
              this.exampleBuilder_ = new SingleFieldBuilderV3<>(this.getExample(), this.getParentForChildren(), this.isClean());
              this.example_ = null;
            }

            return this.exampleBuilder_;
          }

          public CharacterClass.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
          }

          public CharacterClass.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
          }

          public CharacterClass.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
          }

          public CharacterClass.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
          }

          public CharacterClass.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
          }

          public final CharacterClass.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
          }

          public final CharacterClass.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
          }
        }

        public static enum Property implements ProtocolMessageEnum {
          INVALID(0),
          DIGIT(1),
          ALPHA(2),
          UNRECOGNIZED(-1);

          public static final int INVALID_VALUE = 0;
          public static final int DIGIT_VALUE = 1;
          public static final int ALPHA_VALUE = 2;
          private static final Internal.EnumLiteMap<Property> internalValueMap = new Internal.EnumLiteMap<Property>() {
            public Property findValueByNumber(int number) {
              return Property.forNumber(number);
            }
          };
          private static final Property[] VALUES = values();
          private final int value;

          public final int getNumber() {
            if (this == UNRECOGNIZED) {
              throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
              return this.value;
            }
          }

          @Deprecated
          public static Property valueOf(int value) {
            return forNumber(value);
          }

          public static Property forNumber(int value) {
            switch(value) {
            case 0:
              return INVALID;
            case 1:
              return DIGIT;
            case 2:
              return ALPHA;
            default:
              return null;
            }
          }

          public static Internal.EnumLiteMap<Property> internalGetValueMap() {
            return internalValueMap;
          }

          public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return getDescriptor().getValues().get(this.ordinal());
          }

          public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
          }

          public static final Descriptors.EnumDescriptor getDescriptor() {
            return CharacterClass.getDescriptor().getEnumTypes().get(0);
          }

          public static Property valueOf(Descriptors.EnumValueDescriptor desc) {
            if (desc.getType() != getDescriptor()) {
              throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
              return desc.getIndex() == -1 ? UNRECOGNIZED : VALUES[desc.getIndex()];
            }
          }

          private Property(int value) {
            this.value = value;
          }
        }
      }

      public static enum TokenCase implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
        CONST(1),
        CHARACTER_CLASS(2),
        ANY_CHARACTER(3),
        TOKEN_NOT_SET(0);

        private final int value;

        private TokenCase(int value) {
          this.value = value;
        }

        @Deprecated
        public static TokenCase valueOf(int value) {
          return forNumber(value);
        }

        public static TokenCase forNumber(int value) {
          switch(value) {
          case 0:
            return TOKEN_NOT_SET;
          case 1:
            return CONST;
          case 2:
            return CHARACTER_CLASS;
          case 3:
            return ANY_CHARACTER;
          default:
            return null;
          }
        }

        public int getNumber() {
          return this.value;
        }
      }

      public interface CharacterClassOrBuilder extends MessageOrBuilder {
        List<CharacterClass.Property> getPropertiesList();

        int getPropertiesCount();

        CharacterClass.Property getProperties(int index);

        List<Integer> getPropertiesValueList();

        int getPropertiesValue(int index);

        boolean hasMinLength();

        UInt32Value getMinLength();

        UInt32ValueOrBuilder getMinLengthOrBuilder();

        boolean hasMaxLength();

        UInt32Value getMaxLength();

        UInt32ValueOrBuilder getMaxLengthOrBuilder();

        boolean hasExample();

        StringValue getExample();

        StringValueOrBuilder getExampleOrBuilder();
      }

      public static final class Builder extends GeneratedMessageV3.Builder<Token.Builder> implements Pattern.TokenOrBuilder {
        public int tokenCase_;
        public Object token_;
        public SingleFieldBuilderV3<CharacterClass, CharacterClass.Builder, Token.CharacterClassOrBuilder> characterClassBuilder_;
        public SingleFieldBuilderV3<AnyCharacter, AnyCharacter.Builder, Token.AnyCharacterOrBuilder> anyCharacterBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
          return PatternOuterClass.getTokenDescriptor();
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
          return PatternOuterClass.getTokenAccessorTable().ensureFieldAccessorsInitialized(Token.class, Token.Builder.class);
        }

        public Builder() {
          this.tokenCase_ = 0;
          this.maybeForceBuilderInitialization();
        }

        public Builder(GeneratedMessageV3.BuilderParent parent) {
          super(parent);
          this.tokenCase_ = 0;
          this.maybeForceBuilderInitialization();
        }

        public final void maybeForceBuilderInitialization() {
          // Field builders for the oneof are only created on first use.
        }

        public Token.Builder clear() {
          super.clear();
          if (this.characterClassBuilder_ != null) {
            this.characterClassBuilder_.clear();
          }
          if (this.anyCharacterBuilder_ != null) {
            this.anyCharacterBuilder_.clear();
          }
          this.tokenCase_ = 0;
          this.token_ = null;
          return this;
        }

        public Token.Builder clone() {
          return super.clone();
        }

        public Descriptors.Descriptor getDescriptorForType() {
          return PatternOuterClass.getTokenDescriptor();
        }

        public Token getDefaultInstanceForType() {
          return Token.getDefaultInstance();
        }

        public Token build() {
          Token result = this.buildPartial();
          if (!result.isInitialized()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
          } else {
            return result;
          }
        }

        public Token buildPartial() {
          Token result = new Token(this);
          if (this.tokenCase_ == 1) {
            result.token_ = this.token_;
          }

          if (this.tokenCase_ == 2) {
            if (this.characterClassBuilder_ == null) {
              result.token_ = this.token_;
            } else {
              result.token_ = this.characterClassBuilder_.build();
            }
          }

          if (this.tokenCase_ == 3) {
            if (this.anyCharacterBuilder_ == null) {
              result.token_ = this.token_;
            } else {
              result.token_ = this.anyCharacterBuilder_.build();
            }
          }

          result.tokenCase_ = this.tokenCase_;
          this.onBuilt();
          return result;
        }

        public Token.Builder mergeFrom(Message other) {
          if (other instanceof Token) {
            return this.mergeFrom((Token)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Token.Builder mergeFrom(Token other) {
          if (other == Token.getDefaultInstance()) {
            return this;
          } else {
            switch(other.getTokenCase()) {
            case CONST:
              this.tokenCase_ = 1;
              this.token_ = other.token_;
              this.onChanged();
              break;
            case CHARACTER_CLASS:
              this.mergeCharacterClass(other.getCharacterClass());
              break;
            case ANY_CHARACTER:
              this.mergeAnyCharacter(other.getAnyCharacter());
              break;
            default:
              break;
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
          }
        }

        public final boolean isInitialized() {
          return true;
        }

        public Token.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
          Token unfinished = null;

          Token parsed;
          try {
            parsed = Token.PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            unfinished = (Token)e.getUnfinishedMessage();
            throw e.unwrapIOException();
          } finally {
            if (unfinished != null) {
              this.mergeFrom(unfinished);
            }

          }

          if (parsed != null) {
            this.mergeFrom(parsed);
          }

          return this;
        }

        public TokenCase getTokenCase() {
          return TokenCase.forNumber(this.tokenCase_);
        }

        public Token.Builder clearToken() {
          this.tokenCase_ = 0;
          this.token_ = null;
          this.onChanged();
          return this;
        }

        public String getConst() {
          Object ref = "";
          if (this.tokenCase_ == 1) {
            ref = this.token_;
          }

          if (!(ref instanceof String)) {
            String value = ((ByteString)ref).toStringUtf8();
            if (this.tokenCase_ == 1) {
              this.token_ = value;
            }

            return value;
          } else {
            return (String)ref;
          }
        }

        public ByteString getConstBytes() {
          Object ref = "";
          if (this.tokenCase_ == 1) {
            ref = this.token_;
          }

          if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            if (this.tokenCase_ == 1) {
              this.token_ = bytes;
            }

            return bytes;
          } else {
            return (ByteString)ref;
          }
        }

        public Token.Builder setConst(String value) {
          if (value == null) {
            throw new NullPointerException();
          } else {
            this.tokenCase_ = 1;
            this.token_ = value;
            this.onChanged();
            return this;
          }
        }

        public Token.Builder clearConst() {
          if (this.tokenCase_ == 1) {
            this.tokenCase_ = 0;
            this.token_ = null;
            this.onChanged();
          }

          return this;
        }

        public Token.Builder setConstBytes(ByteString value) {
          if (value == null) {
            throw new NullPointerException();
          } else {
            Token.checkByteStringIsUtf8(value);
            this.tokenCase_ = 1;
            this.token_ = value;
            this.onChanged();
            return this;
          }
        }

        public boolean hasCharacterClass() {
          return this.tokenCase_ == 2;
        }

        public CharacterClass getCharacterClass() {
          if (this.characterClassBuilder_ == null) {
            return this.tokenCase_ == 2 ? (CharacterClass)this.token_ : CharacterClass.getDefaultInstance();
          } else {
            return this.tokenCase_ == 2 ? this.characterClassBuilder_.getMessage() : CharacterClass.getDefaultInstance();
          }
        }

        public Token.Builder setCharacterClass(CharacterClass value) {
          if (this.characterClassBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }

            this.token_ = value;
            this.onChanged();
          } else {
            this.characterClassBuilder_.setMessage(value);
          }

          this.tokenCase_ = 2;
          return this;
        }

        public Token.Builder setCharacterClass(CharacterClass.Builder builderForValue) {
          if (this.characterClassBuilder_ == null) {
            this.token_ = builderForValue.build();
            this.onChanged();
          } else {
            this.characterClassBuilder_.setMessage(builderForValue.build());
          }

          this.tokenCase_ = 2;
          return this;
        }

        public Token.Builder mergeCharacterClass(CharacterClass value) {
          if (this.characterClassBuilder_ == null) {
            if (this.tokenCase_ == 2 && this.token_ != CharacterClass.getDefaultInstance()) {
              this.token_ = CharacterClass.newBuilder((CharacterClass)this.token_).mergeFrom(value).buildPartial();
            } else {
              this.token_ = value;
            }

            this.onChanged();
          } else {
            if (this.tokenCase_ == 2) {
              this.characterClassBuilder_.mergeFrom(value);
            } else {
              this.characterClassBuilder_.setMessage(value);
            }
          }

          this.tokenCase_ = 2;
          return this;
        }

        public Token.Builder clearCharacterClass() {
          if (this.characterClassBuilder_ == null) {
            if (this.tokenCase_ == 2) {
              this.tokenCase_ = 0;
              this.token_ = null;
              this.onChanged();
            }
          } else {
            if (this.tokenCase_ == 2) {
              this.tokenCase_ = 0;
              this.token_ = null;
            }

            this.characterClassBuilder_.clear();
          }

          return this;
        }

        public CharacterClass.Builder getCharacterClassBuilder() {
          return this.getCharacterClassFieldBuilder().getBuilder();
        }

        public Token.CharacterClassOrBuilder getCharacterClassOrBuilder() {
          return this.tokenCase_ == 2 && this.characterClassBuilder_ != null ? this.characterClassBuilder_.getMessageOrBuilder() : (this.tokenCase_ == 2 ? (CharacterClass)this.token_ : CharacterClass.getDefaultInstance());
        }

        public final SingleFieldBuilderV3<CharacterClass, CharacterClass.Builder, Token.CharacterClassOrBuilder> getCharacterClassFieldBuilder() {
          if (this.characterClassBuilder_ == null) {
            if (this.tokenCase_ != 2) {
              this.token_ = CharacterClass.getDefaultInstance();
            }

            this.characterClassBuilder_ = new SingleFieldBuilderV3<>((CharacterClass)this.token_, this.getParentForChildren(), this.isClean());
            this.token_ = null;
          }

          this.tokenCase_ = 2;
          this.onChanged();
          return this.characterClassBuilder_;
        }

        public boolean hasAnyCharacter() {
          return this.tokenCase_ == 3;
        }

        public AnyCharacter getAnyCharacter() {
          if (this.anyCharacterBuilder_ == null) {
            return this.tokenCase_ == 3 ? (AnyCharacter)this.token_ : AnyCharacter.getDefaultInstance();
          } else {
            return this.tokenCase_ == 3 ? this.anyCharacterBuilder_.getMessage() : AnyCharacter.getDefaultInstance();
          }
        }

        public Token.Builder setAnyCharacter(AnyCharacter value) {
          if (this.anyCharacterBuilder_ == null) {
            if (value == null) {
              throw new NullPointerException();
            }

            this.token_ = value;
            this.onChanged();
          } else {
            this.anyCharacterBuilder_.setMessage(value);
          }

          this.tokenCase_ = 3;
          return this;
        }

        public Token.Builder setAnyCharacter(AnyCharacter.Builder builderForValue) {
          if (this.anyCharacterBuilder_ == null) {
            this.token_ = builderForValue.build();
            this.onChanged();
          } else {
            this.anyCharacterBuilder_.setMessage(builderForValue.build());
          }

          this.tokenCase_ = 3;
          return this;
        }

        public Token.Builder mergeAnyCharacter(AnyCharacter value) {
          if (this.anyCharacterBuilder_ == null) {
            if (this.tokenCase_ == 3 && this.token_ != AnyCharacter.getDefaultInstance()) {
              this.token_ = AnyCharacter.newBuilder((AnyCharacter)this.token_).mergeFrom(value).buildPartial();
            } else {
              this.token_ = value;
            }

            this.onChanged();
          } else {
            if (this.tokenCase_ == 3) {
              this.anyCharacterBuilder_.mergeFrom(value);
            } else {
              this.anyCharacterBuilder_.setMessage(value);
            }
          }

          this.tokenCase_ = 3;
          return this;
        }

        public Token.Builder clearAnyCharacter() {
          if (this.anyCharacterBuilder_ == null) {
            if (this.tokenCase_ == 3) {
              this.tokenCase_ = 0;
              this.token_ = null;
              this.onChanged();
            }
          } else {
            if (this.tokenCase_ == 3) {
              this.tokenCase_ = 0;
              this.token_ = null;
            }

            this.anyCharacterBuilder_.clear();
          }

          return this;
        }

        public AnyCharacter.Builder getAnyCharacterBuilder() {
          return this.getAnyCharacterFieldBuilder().getBuilder();
        }

        public Token.AnyCharacterOrBuilder getAnyCharacterOrBuilder() {
          return this.tokenCase_ == 3 && this.anyCharacterBuilder_ != null ? this.anyCharacterBuilder_.getMessageOrBuilder() : (this.tokenCase_ == 3 ? (AnyCharacter)this.token_ : AnyCharacter.getDefaultInstance());
        }

        public final SingleFieldBuilderV3<AnyCharacter, AnyCharacter.Builder, Token.AnyCharacterOrBuilder> getAnyCharacterFieldBuilder() {
          if (this.anyCharacterBuilder_ == null) {
            if (this.tokenCase_ != 3) {
              this.token_ = AnyCharacter.getDefaultInstance();
            }

            this.anyCharacterBuilder_ = new SingleFieldBuilderV3<>((AnyCharacter)this.token_, this.getParentForChildren(), this.isClean());
            this.token_ = null;
          }

          this.tokenCase_ = 3;
          this.onChanged();
          return this.anyCharacterBuilder_;
        }

        public Token.Builder setField(Descriptors.FieldDescriptor field, Object value) {
          return super.setField(field, value);
        }

        public Token.Builder clearField(Descriptors.FieldDescriptor field) {
          return super.clearField(field);
        }

        public Token.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
          return super.clearOneof(oneof);
        }

        public Token.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
          return super.setRepeatedField(field, index, value);
        }

        public Token.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
          return super.addRepeatedField(field, value);
        }

        public final Token.Builder setUnknownFields(UnknownFieldSet unknownFields) {
          return super.setUnknownFields(unknownFields);
        }

        public final Token.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
          return super.mergeUnknownFields(unknownFields);
        }
      }
    }

    public interface TokenOrBuilder extends MessageOrBuilder {
      String getConst();

      ByteString getConstBytes();

      boolean hasCharacterClass();

      Token.CharacterClass getCharacterClass();

      Token.CharacterClassOrBuilder getCharacterClassOrBuilder();

      boolean hasAnyCharacter();

      Token.AnyCharacter getAnyCharacter();

      Token.AnyCharacterOrBuilder getAnyCharacterOrBuilder();

      Token.TokenCase getTokenCase();
    }
  }
}
