package com.velvevia.protobuf.grpc.external.enrollment;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.EmptyProto;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.velvevia.protobuf.grpc.external.enrollment.admin.DiagnosisAndProgram;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DiagnosisApi {
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  public static final class GetDiagnosesRequest extends
          com.google.protobuf.GeneratedMessageV3 implements GetDiagnosesRequestOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final GetDiagnosesRequest DEFAULT_INSTANCE;
      public static final com.google.protobuf.Parser<GetDiagnosesRequest> PARSER;
      public static final int NAME_FIELD_NUMBER = 1;
      public byte memoizedIsInitialized;
      // Holds either a String or a ByteString, converted lazily.
      public volatile Object name;

      @Override
      public String getName() {
          Object ref = this.name;
          if(ref instanceof String) {
              return (String)ref;
          } else {
              String s = ((ByteString)ref).toStringUtf8();
              this.name = s;
              return s;
          }
      }

      @Override
      public ByteString getNameBytes() {
          Object ref = this.name;
          if(ref instanceof String) {
              ByteString bytes = ByteString.copyFromUtf8((String)ref);
              this.name = bytes;
              return bytes;
          } else {
              return (ByteString)ref;
          }
      }

      public GetDiagnosesRequest(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
          super(builder);
          this.memoizedIsInitialized = -1;
      }

      public GetDiagnosesRequest() {
          this.memoizedIsInitialized = -1;
          this.name = "";
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
          return this.unknownFields;
      }

      public GetDiagnosesRequest(com.google.protobuf.CodedInputStream input,
                                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
          this();
          if (extensionRegistry == null) {
              throw new NullPointerException();
          } else {
              UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
              boolean done = false;

              try {
                  while(!done) {
                      int tag = input.readTag();
                      switch(tag) {
                          case 0:
                              done = true;
                              break;
                          case 10:
                              String s = input.readStringRequireUtf8();
                              this.name = s;
                              break;
                          default:
                              if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                  done = true;
                              }
                      }
                  }
              } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(this);
              } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
              } finally {
                  this.unknownFields = unknownFields.build();
                  this.makeExtensionsImmutable();
              }

          }
      }

      public static final Descriptors.Descriptor getDescriptor() {
          return DiagnosisApi.getDiagnosesRequestDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
          return DiagnosisApi.getDiagnosesRequestAccessorTable().ensureFieldAccessorsInitialized(
                  DiagnosisApi.GetDiagnosesRequest.class, DiagnosisApi.GetDiagnosesRequest.Builder.class);
      }

      @Override
      public final boolean isInitialized() {
          byte isInitialized = this.memoizedIsInitialized;
          if(isInitialized == 1) {
              return true;
          } else if(isInitialized == 0) {
              return false;
          } else {
              this.memoizedIsInitialized = 1;
              return true;
          }
      }

      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
          if(!this.getNameBytes().isEmpty()) {
              GeneratedMessageV3.writeString(output, 1, this.name);
          }

          this.unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
          int size = this.memoizedSize;
          if(size != -1) {
              return size;
          } else {
              size = 0;
              if(!this.getNameBytes().isEmpty()) {
                  size += GeneratedMessageV3.computeStringSize(1, this.name);
              }

              size += this.unknownFields.getSerializedSize();
              this.memoizedSize = size;
              return size;
          }
      }

      @Override
      public boolean equals(final Object obj) {
          if(obj == this) {
              return true;
          } else if(!(obj instanceof GetDiagnosesRequest)) {
              return super.equals(obj);
          } else {
              DiagnosisApi.GetDiagnosesRequest other = (DiagnosisApi.GetDiagnosesRequest)obj;
              boolean result = true;
              result = result && this.getName().equals(other.getName());
              result = result && this.unknownFields.equals(other.unknownFields);
              return result;
          }
      }

      @Override
      public int hashCode() {
          if(this.memoizedHashCode != 0) {
              return this.memoizedHashCode;
          } else {
              int hash = 41;
              hash = 19 * hash + getDescriptor().hashCode();
              hash = 37 * hash + 1;
              hash = 53 * hash + this.getName().hashCode();
              hash = 29 * hash + this.unknownFields.hashCode();
              this.memoizedHashCode = hash;
              return hash;
          }
      }

      public static DiagnosisApi.GetDiagnosesRequest parseFrom(ByteBuffer data)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
      }

      public static DiagnosisApi.GetDiagnosesRequest parseFrom(ByteBuffer data,
                                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DiagnosisApi.GetDiagnosesRequest parseFrom(ByteString data)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
      }

      public static DiagnosisApi.GetDiagnosesRequest parseFrom(ByteString data,
                                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DiagnosisApi.GetDiagnosesRequest parseFrom(byte[] data)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
      }

      public static DiagnosisApi.GetDiagnosesRequest parseFrom(byte[] data,
                                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DiagnosisApi.GetDiagnosesRequest parseFrom(InputStream input) throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DiagnosisApi.GetDiagnosesRequest parseFrom(InputStream input,
                                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws IOException {
          return GeneratedMessageV3
                  .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static DiagnosisApi.GetDiagnosesRequest parseDelimitedFrom(InputStream input) throws IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static DiagnosisApi.GetDiagnosesRequest parseDelimitedFrom(InputStream input,
                                                                        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws IOException {
          return GeneratedMessageV3
                  .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static DiagnosisApi.GetDiagnosesRequest parseFrom(com.google.protobuf.CodedInputStream input)
              throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DiagnosisApi.GetDiagnosesRequest parseFrom(com.google.protobuf.CodedInputStream input,
                                                               com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws IOException {
          return GeneratedMessageV3
                  .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public DiagnosisApi.GetDiagnosesRequest.Builder newBuilderForType() {
          return newBuilder();
      }

      public static DiagnosisApi.GetDiagnosesRequest.Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
      }

      public static DiagnosisApi.GetDiagnosesRequest.Builder newBuilder(
              DiagnosisApi.GetDiagnosesRequest prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public DiagnosisApi.GetDiagnosesRequest.Builder toBuilder() {
          return this == DEFAULT_INSTANCE ? new DiagnosisApi.GetDiagnosesRequest.Builder() : (new DiagnosisApi.GetDiagnosesRequest.Builder())
                  .mergeFrom(this);
      }

      @Override
      public DiagnosisApi.GetDiagnosesRequest.Builder newBuilderForType(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
          DiagnosisApi.GetDiagnosesRequest.Builder builder = new DiagnosisApi.GetDiagnosesRequest.Builder(parent);
          return builder;
      }

      public static DiagnosisApi.GetDiagnosesRequest getDefaultInstance() {
          return DEFAULT_INSTANCE;
      }

      public static Parser<GetDiagnosesRequest> parser() {
          return PARSER;
      }

      @Override
      public Parser<DiagnosisApi.GetDiagnosesRequest> getParserForType() {
          return PARSER;
      }

      @Override
      public DiagnosisApi.GetDiagnosesRequest getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
      }

      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
          return new GetDiagnosesRequest();
      }

      static {
          DEFAULT_INSTANCE = new DiagnosisApi.GetDiagnosesRequest();
          PARSER = new AbstractParser<DiagnosisApi.GetDiagnosesRequest>() {
              @Override
              public DiagnosisApi.GetDiagnosesRequest parsePartialFrom(CodedInputStream input,
                                                                       ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                  return new GetDiagnosesRequest(input, extensionRegistry);
              }
          };
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<DiagnosisApi.GetDiagnosesRequest.Builder> implements DiagnosisApi.GetDiagnosesRequestOrBuilder {
          public Object name;

          public static final Descriptors.Descriptor getDescriptor() {
              return DiagnosisApi.getDiagnosesRequestDescriptor();
          }

          @Override
          public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
              return DiagnosisApi.getDiagnosesRequestAccessorTable().ensureFieldAccessorsInitialized(
                      DiagnosisApi.GetDiagnosesRequest.class, DiagnosisApi.GetDiagnosesRequest.Builder.class);
          }

          public Builder() {
              this.name = "";
              this.maybeForceBuilderInitialization();
          }

          public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
              super(parent);
              this.name = "";
              this.maybeForceBuilderInitialization();
          }

          public final void maybeForceBuilderInitialization() {
              boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest.Builder clear() {
              super.clear();
              this.name = "";
              return this;
          }

          @Override
          public Descriptors.Descriptor getDescriptorForType() {
              return DiagnosisApi.getDiagnosesRequestDescriptor();
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest getDefaultInstanceForType() {
              return DiagnosisApi.GetDiagnosesRequest.getDefaultInstance();
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest build() {
              DiagnosisApi.GetDiagnosesRequest result = this.buildPartial();
              if(!result.isInitialized()) {
                  throw newUninitializedMessageException(result);
              } else {
                  return result;
              }
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest buildPartial() {
              DiagnosisApi.GetDiagnosesRequest result = new DiagnosisApi.GetDiagnosesRequest(this);
              result.name = this.name;
              this.onBuilt();
              return result;
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest.Builder clone() {
              return super.clone();
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
              return super.setField(field, value);
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest.Builder clearField(Descriptors.FieldDescriptor field) {
              return super.clearField(field);
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
              return super.clearOneof(oneof);
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
                                                                           Object value) {
              return super.setRepeatedField(field, index, value);
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
              return super.addRepeatedField(field, value);
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest.Builder mergeFrom(Message other) {
              if(other instanceof DiagnosisApi.GetDiagnosesRequest) {
                  return this
                          .mergeFrom((DiagnosisApi.GetDiagnosesRequest)other);
              } else {
                  super.mergeFrom(other);
                  return this;
              }
          }

          public DiagnosisApi.GetDiagnosesRequest.Builder mergeFrom(DiagnosisApi.GetDiagnosesRequest other) {
              if(other == DiagnosisApi.GetDiagnosesRequest.getDefaultInstance()) {
                  return this;
              } else {
                  if(!other.getName().isEmpty()) {
                      this.name = other.name;
                      this.onChanged();
                  }

                  this.mergeUnknownFields(other.unknownFields);
                  this.onChanged();
                  return this;
              }
          }

          @Override
          public final boolean isInitialized() {
              return true;
          }

          @Override
          public DiagnosisApi.GetDiagnosesRequest.Builder mergeFrom(
                  com.google.protobuf.CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry) throws IOException {
              DiagnosisApi.GetDiagnosesRequest parsedMessage = null;

              try {
                  parsedMessage = GetDiagnosesRequest.PARSER.parsePartialFrom(input, extensionRegistry);
              } catch (InvalidProtocolBufferException e) {
                  // Keep whatever was parsed before the failure.
                  parsedMessage = (DiagnosisApi.GetDiagnosesRequest)e.getUnfinishedMessage();
                  throw e.unwrapIOException();
              } finally {
                  if(parsedMessage != null) {
                      this.mergeFrom(parsedMessage);
                  }

              }

              return this;
          }

          @Override
          public String getName() {
              Object ref = this.name;
              if(!(ref instanceof String)) {
                  String s = ((ByteString)ref).toStringUtf8();
                  this.name = s;
                  return s;
              } else {
                  return (String)ref;
              }
          }

          public DiagnosisApi.GetDiagnosesRequest.Builder setName(String value) {
              if(value == null) {
                  throw new NullPointerException();
              } else {
                  this.name = value;
                  this.onChanged();
                  return this;
              }
          }

          @Override
          public ByteString getNameBytes() {
              Object ref = this.name;
              if(ref instanceof String) {
                  ByteString bytes = ByteString.copyFromUtf8((String)ref);
                  this.name = bytes;
                  return bytes;
              } else {
                  return (ByteString)ref;
              }
          }

          public DiagnosisApi.GetDiagnosesRequest.Builder setNameBytes(ByteString value) {
              if(value == null) {
                  throw new NullPointerException();
              } else {
                  AbstractMessageLite.checkByteStringIsUtf8(value);
                  this.name = value;
                  this.onChanged();
                  return this;
              }
          }

          public DiagnosisApi.GetDiagnosesRequest.Builder clearName() {
              this.name = DiagnosisApi.GetDiagnosesRequest.getDefaultInstance().getName();
              this.onChanged();
              return this;
          }

          @Override
          public final DiagnosisApi.GetDiagnosesRequest.Builder setUnknownFields(
                  UnknownFieldSet unknownFields) {
              return super.setUnknownFields(unknownFields);
          }

          @Override
          public final DiagnosisApi.GetDiagnosesRequest.Builder mergeUnknownFields(
                  UnknownFieldSet unknownFields) {
              return super.mergeUnknownFields(unknownFields);
          }
      }
  }
  public interface GetDiagnosesRequestOrBuilder extends MessageOrBuilder {
      String getName();

      ByteString getNameBytes();
  }
  public static final class UserDiagnoses extends
          com.google.protobuf.GeneratedMessageV3 implements DiagnosisApi.UserDiagnosesOrBuilder {
      private static final long serialVersionUID = 0L;
      public static final UserDiagnoses DEFAULT_INSTANCE;
      public static final com.google.protobuf.Parser<UserDiagnoses> PARSER;
      public static final int NAME_FIELD_NUMBER = 1;
      public static final int DIAGNOSES_FIELD_NUMBER = 2;
      public byte memoizedIsInitialized;
      // Holds either a String or a ByteString, converted lazily.
      public volatile Object name;
      public List<DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis> diagnoses;

      @Override
      public String getName() {
          Object ref = this.name;
          if(ref instanceof String) {
              return (String)ref;
          } else {
              String s = ((ByteString)ref).toStringUtf8();
              this.name = s;
              return s;
          }
      }

      @Override
      public ByteString getNameBytes() {
          Object ref = this.name;
          if(ref instanceof String) {
              ByteString bytes = ByteString.copyFromUtf8((String)ref);
              this.name = bytes;
              return bytes;
          } else {
              return (ByteString)ref;
          }
      }

      @Override
      public List<DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis> getDiagnosesList() {
          return this.diagnoses;
      }

      @Override
      public List<? extends DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.DiagnosisOrBuilder> getDiagnosesOrBuilderList() {
          return this.diagnoses;
      }

      @Override
      public int getDiagnosesCount() {
          return this.diagnoses.size();
      }

      @Override
      public DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis getDiagnoses(int index) {
          return this.diagnoses.get(index);
      }

      @Override
      public DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.DiagnosisOrBuilder getDiagnosesOrBuilder(
              int index) {
          return this.diagnoses.get(index);
      }

      public UserDiagnoses(
              com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
          super(builder);
          this.memoizedIsInitialized = -1;
      }

      public UserDiagnoses() {
          this.memoizedIsInitialized = -1;
          this.name = "";
          this.diagnoses = Collections.emptyList();
      }

      @Override
      public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
          return this.unknownFields;
      }

      public UserDiagnoses(com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
          this();
          if (extensionRegistry == null) {
              throw new NullPointerException();
          } else {
              int mutable_bitField0_ = 0;
              UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
              boolean done = false;

              try {
                  while(!done) {
                      int tag = input.readTag();
                      switch(tag) {
                          case 0:
                              done = true;
                              break;
                          case 10:
                              String s = input.readStringRequireUtf8();
                              this.name = s;
                              break;
                          case 18:
                              if((mutable_bitField0_ & 1) != 1) {
                                  this.diagnoses = new ArrayList<>();
                                  mutable_bitField0_ |= 1;
                              }

                              this.diagnoses.add(input.readMessage(DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.parser(), extensionRegistry));
                              break;
                          default:
                              if(!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                  done = true;
                              }
                      }
                  }
              } catch (InvalidProtocolBufferException e) {
                  throw e.setUnfinishedMessage(this);
              } catch (IOException e) {
                  throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
              } finally {
                  if((mutable_bitField0_ & 1) == 1) {
                      this.diagnoses = Collections.unmodifiableList(this.diagnoses);
                  }

                  this.unknownFields = unknownFields.build();
                  this.makeExtensionsImmutable();
              }

          }
      }

      public static final Descriptors.Descriptor getDescriptor() {
          return DiagnosisApi.getUserDiagnosesDescriptor();
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
          return DiagnosisApi.getUserDiagnosesAccessorTable().ensureFieldAccessorsInitialized(
                  DiagnosisApi.UserDiagnoses.class, DiagnosisApi.UserDiagnoses.Builder.class);
      }

      @Override
      public final boolean isInitialized() {
          byte isInitialized = this.memoizedIsInitialized;
          if(isInitialized == 1) {
              return true;
          } else if(isInitialized == 0) {
              return false;
          } else {
              this.memoizedIsInitialized = 1;
              return true;
          }
      }

      @Override
      public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
          if(!this.getNameBytes().isEmpty()) {
              GeneratedMessageV3.writeString(output, 1, this.name);
          }

          for(int i = 0; i < this.diagnoses.size(); ++i) {
              output.writeMessage(2, this.diagnoses.get(i));
          }

          this.unknownFields.writeTo(output);
      }

      @Override
      public int getSerializedSize() {
          int size = this.memoizedSize;
          if(size != -1) {
              return size;
          } else {
              size = 0;
              if(!this.getNameBytes().isEmpty()) {
                  size += GeneratedMessageV3.computeStringSize(1, this.name);
              }

              for(int i = 0; i < this.diagnoses.size(); ++i) {
                  size += CodedOutputStream
                          .computeMessageSize(2, this.diagnoses.get(i));
              }

              size += this.unknownFields.getSerializedSize();
              this.memoizedSize = size;
              return size;
          }
      }

      @Override
      public boolean equals(final Object obj) {
          if(obj == this) {
              return true;
          } else if(!(obj instanceof UserDiagnoses)) {
              return super.equals(obj);
          } else {
              DiagnosisApi.UserDiagnoses other = (DiagnosisApi.UserDiagnoses)obj;
              boolean result = true;
              result = result && this.getName().equals(other.getName());
              result = result && this.getDiagnosesList().equals(other.getDiagnosesList());
              result = result && this.unknownFields.equals(other.unknownFields);
              return result;
          }
      }

      @Override
      public int hashCode() {
          if(this.memoizedHashCode != 0) {
              return this.memoizedHashCode;
          } else {
              int hash = 41;
              hash = 19 * hash + getDescriptor().hashCode();
              hash = 37 * hash + 1;
              hash = 53 * hash + this.getName().hashCode();
              if(this.getDiagnosesCount() > 0) {
                  hash = 37 * hash + 2;
                  hash = 53 * hash + this.getDiagnosesList().hashCode();
              }

              hash = 29 * hash + this.unknownFields.hashCode();
              this.memoizedHashCode = hash;
              return hash;
          }
      }

      public static DiagnosisApi.UserDiagnoses parseFrom(ByteBuffer data)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
      }

      public static DiagnosisApi.UserDiagnoses parseFrom(ByteBuffer data,
                                                         com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DiagnosisApi.UserDiagnoses parseFrom(ByteString data)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
      }

      public static DiagnosisApi.UserDiagnoses parseFrom(ByteString data,
                                                         com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DiagnosisApi.UserDiagnoses parseFrom(byte[] data)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
      }

      public static DiagnosisApi.UserDiagnoses parseFrom(byte[] data,
                                                         com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws com.google.protobuf.InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
      }

      public static DiagnosisApi.UserDiagnoses parseFrom(InputStream input) throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DiagnosisApi.UserDiagnoses parseFrom(InputStream input,
                                                         com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws IOException {
          return GeneratedMessageV3
                  .parseWithIOException(PARSER, input, extensionRegistry);
      }

      public static DiagnosisApi.UserDiagnoses parseDelimitedFrom(InputStream input) throws IOException {
          return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
      }

      public static DiagnosisApi.UserDiagnoses parseDelimitedFrom(InputStream input,
                                                                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws IOException {
          return GeneratedMessageV3
                  .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
      }

      public static DiagnosisApi.UserDiagnoses parseFrom(com.google.protobuf.CodedInputStream input)
              throws IOException {
          return GeneratedMessageV3.parseWithIOException(PARSER, input);
      }

      public static DiagnosisApi.UserDiagnoses parseFrom(com.google.protobuf.CodedInputStream input,
                                                         com.google.protobuf.ExtensionRegistryLite extensionRegistry)
              throws IOException {
          return GeneratedMessageV3
                  .parseWithIOException(PARSER, input, extensionRegistry);
      }

      @Override
      public DiagnosisApi.UserDiagnoses.Builder newBuilderForType() {
          return newBuilder();
      }

      public static DiagnosisApi.UserDiagnoses.Builder newBuilder() {
          return DEFAULT_INSTANCE.toBuilder();
      }

      public static DiagnosisApi.UserDiagnoses.Builder newBuilder(
              DiagnosisApi.UserDiagnoses prototype) {
          return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
      }

      @Override
      public DiagnosisApi.UserDiagnoses.Builder toBuilder() {
          return this == DEFAULT_INSTANCE ? new DiagnosisApi.UserDiagnoses.Builder() : (new DiagnosisApi.UserDiagnoses.Builder())
                  .mergeFrom(this);
      }

      @Override
      public DiagnosisApi.UserDiagnoses.Builder newBuilderForType(
              com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
          DiagnosisApi.UserDiagnoses.Builder builder = new DiagnosisApi.UserDiagnoses.Builder(parent);
          return builder;
      }

      public static UserDiagnoses getDefaultInstance() {
          return DEFAULT_INSTANCE;
      }

      public static Parser<UserDiagnoses> parser() {
          return PARSER;
      }

      @Override
      public Parser<DiagnosisApi.UserDiagnoses> getParserForType() {
          return PARSER;
      }

      @Override
      public DiagnosisApi.UserDiagnoses getDefaultInstanceForType() {
          return DEFAULT_INSTANCE;
      }

      @Override
      public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
          return new UserDiagnoses();
      }

      static {
          DEFAULT_INSTANCE = new DiagnosisApi.UserDiagnoses();
          PARSER = new AbstractParser<DiagnosisApi.UserDiagnoses>() {
                @Override
              public DiagnosisApi.UserDiagnoses parsePartialFrom(
                      com.google.protobuf.CodedInputStream input,
                      ExtensionRegistryLite extensionRegistry)
                      throws InvalidProtocolBufferException {
                  return new UserDiagnoses(input, extensionRegistry);
              }
          };
      }

      public static final class Builder extends
              com.google.protobuf.GeneratedMessageV3.Builder<DiagnosisApi.UserDiagnoses.Builder> implements DiagnosisApi.UserDiagnosesOrBuilder {
          // Bit 0 set: diagnoses is a private mutable copy.
          public int bitField0;
          public Object name;
          public List<DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis> diagnoses;
          public RepeatedFieldBuilderV3<DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis, DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder, DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.DiagnosisOrBuilder> diagnosesBuilder_;

          public static final Descriptors.Descriptor getDescriptor() {
              return DiagnosisApi.getUserDiagnosesDescriptor();
          }

          @Override
          public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
              return DiagnosisApi.getUserDiagnosesAccessorTable().ensureFieldAccessorsInitialized(
                      DiagnosisApi.UserDiagnoses.class, DiagnosisApi.UserDiagnoses.Builder.class);
          }

          public Builder() {
              this.name = "";
              this.diagnoses = Collections.emptyList();
              this.maybeForceBuilderInitialization();
          }

          public Builder(com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
              super(parent);
              this.name = "";
              this.diagnoses = Collections.emptyList();
              this.maybeForceBuilderInitialization();
          }

          public final void maybeForceBuilderInitialization() {
              boolean alwaysUseFieldBuilders = GeneratedMessageV3.alwaysUseFieldBuilders;
              if(alwaysUseFieldBuilders) {
                  this.getDiagnosesFieldBuilder();
              }

          }

          @Override
          public DiagnosisApi.UserDiagnoses.Builder clear() {
              super.clear();
              this.name = "";
              if(this.diagnosesBuilder_ == null) {
                  this.diagnoses = Collections.emptyList();
                  this.bitField0 &= -2;
              } else {
                  this.diagnosesBuilder_.clear();
              }

              return this;
          }

          @Override
          public Descriptors.Descriptor getDescriptorForType() {
              return DiagnosisApi.getUserDiagnosesDescriptor();
          }

          @Override
          public DiagnosisApi.UserDiagnoses getDefaultInstanceForType() {
              return DiagnosisApi.UserDiagnoses.getDefaultInstance();
          }

          @Override
          public DiagnosisApi.UserDiagnoses build() {
              DiagnosisApi.UserDiagnoses result = this.buildPartial();
              if(!result.isInitialized()) {
                  throw newUninitializedMessageException(result);
              } else {
                  return result;
              }
          }

          @Override
          public DiagnosisApi.UserDiagnoses buildPartial() {
              DiagnosisApi.UserDiagnoses result = new DiagnosisApi.UserDiagnoses(this);
              result.name = this.name;
              if(this.diagnosesBuilder_ == null) {
                  if((this.bitField0 & 1) == 1) {
                      this.diagnoses = Collections.unmodifiableList(this.diagnoses);
                      this.bitField0 &= -2;
                  }

                  result.diagnoses = this.diagnoses;
              } else {
                  result.diagnoses = this.diagnosesBuilder_.build();
              }

              this.onBuilt();
              return result;
          }

          @Override
          public DiagnosisApi.UserDiagnoses.Builder clone() {
              return super.clone();
          }

          @Override
          public DiagnosisApi.UserDiagnoses.Builder setField(Descriptors.FieldDescriptor field, Object value) {
              return super.setField(field, value);
          }

          @Override
          public DiagnosisApi.UserDiagnoses.Builder clearField(Descriptors.FieldDescriptor field) {
              return super.clearField(field);
          }

          @Override
          public DiagnosisApi.UserDiagnoses.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
              return super.clearOneof(oneof);
          }

          @Override
          public DiagnosisApi.UserDiagnoses.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index,
                                                                     Object value) {
              return super.setRepeatedField(field, index, value);
          }

          @Override
          public DiagnosisApi.UserDiagnoses.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
              return super.addRepeatedField(field, value);
          }

          @Override
          public DiagnosisApi.UserDiagnoses.Builder mergeFrom(Message other) {
              if(other instanceof DiagnosisApi.UserDiagnoses) {
                  return this.mergeFrom((DiagnosisApi.UserDiagnoses)other);
              } else {
                  super.mergeFrom(other);
                  return this;
              }
          }

          public DiagnosisApi.UserDiagnoses.Builder mergeFrom(DiagnosisApi.UserDiagnoses other) {
              if(other == DiagnosisApi.UserDiagnoses.getDefaultInstance()) {
                  return this;
              } else {
                  if(!other.getName().isEmpty()) {
                      this.name = other.name;
                      this.onChanged();
                  }

                  if(this.diagnosesBuilder_ == null) {
                      if(!other.diagnoses.isEmpty()) {
                          if(this.diagnoses.isEmpty()) {
                              this.diagnoses = other.diagnoses;
                              this.bitField0 &= -2;
                          } else {
                              this.ensureDiagnosesIsMutable();
                              this.diagnoses.addAll(other.diagnoses);
                          }

                          this.onChanged();
                      }
                  } else if(!other.diagnoses.isEmpty()) {
                      if(this.diagnosesBuilder_.isEmpty()) {
                          this.diagnosesBuilder_.dispose();
                          this.diagnosesBuilder_ = null;
                          this.diagnoses = other.diagnoses;
                          this.bitField0 &= -2;
                          this.diagnosesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders?this.getDiagnosesFieldBuilder():null;
                      } else {
                          this.diagnosesBuilder_.addAllMessages(other.diagnoses);
                      }
                  }

                  this.mergeUnknownFields(other.unknownFields);
                  this.onChanged();
                  return this;
              }
          }

          @Override
          public final boolean isInitialized() {
              return true;
          }

          @Override
          public DiagnosisApi.UserDiagnoses.Builder mergeFrom(
                  com.google.protobuf.CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry) throws IOException {
              DiagnosisApi.UserDiagnoses parsedMessage = null;

              try {
                  parsedMessage = DiagnosisApi.UserDiagnoses.PARSER.parsePartialFrom(input, extensionRegistry);
              } catch (InvalidProtocolBufferException e) {
                  // Keep whatever was parsed before the failure.
                  parsedMessage = (DiagnosisApi.UserDiagnoses)e.getUnfinishedMessage();
                  throw e.unwrapIOException();
              } finally {
                  if(parsedMessage != null) {
                      this.mergeFrom(parsedMessage);
                  }

              }

              return this;
          }

          @Override
          public String getName() {
              Object ref = this.name;
              if(!(ref instanceof String)) {
                  String s = ((ByteString)ref).toStringUtf8();
                  this.name = s;
                  return s;
              } else {
                  return (String)ref;
              }
          }

          public DiagnosisApi.UserDiagnoses.Builder setName(String value) {
              if(value == null) {
                  throw new NullPointerException();
              } else {
                  this.name = value;
                  this.onChanged();
                  return this;
              }
          }

          @Override
          public ByteString getNameBytes() {
              Object ref = this.name;
              if(ref instanceof String) {
                  ByteString bytes = ByteString.copyFromUtf8((String)ref);
                  this.name = bytes;
                  return bytes;
              } else {
                  return (ByteString)ref;
              }
          }

          public DiagnosisApi.UserDiagnoses.Builder setNameBytes(ByteString value) {
              if(value == null) {
                  throw new NullPointerException();
              } else {
                  AbstractMessageLite.checkByteStringIsUtf8(value);
                  this.name = value;
                  this.onChanged();
                  return this;
              }
          }

          public DiagnosisApi.UserDiagnoses.Builder clearName() {
              this.name = DiagnosisApi.UserDiagnoses.getDefaultInstance().getName();
              this.onChanged();
              return this;
          }

          public final void ensureDiagnosesIsMutable() {
              if((this.bitField0 & 1) != 1) {
                  this.diagnoses = new ArrayList<>(this.diagnoses);
                  this.bitField0 |= 1;
              }

          }

          @Override
          public List<DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis> getDiagnosesList() {
              return this.diagnosesBuilder_ == null?Collections.unmodifiableList(this.diagnoses):this.diagnosesBuilder_.getMessageList();
          }

          @Override
          public int getDiagnosesCount() {
              return this.diagnosesBuilder_ == null?this.diagnoses.size():this.diagnosesBuilder_.getCount();
          }

          @Override
          public DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis getDiagnoses(int index) {
              return this.diagnosesBuilder_ == null?this.diagnoses.get(index):this.diagnosesBuilder_.getMessage(index);
          }

          public DiagnosisApi.UserDiagnoses.Builder setDiagnoses(int index,
                                                                 DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis value) {
              if(this.diagnosesBuilder_ == null) {
                  if(value == null) {
                      throw new NullPointerException();
                  }

                  this.ensureDiagnosesIsMutable();
                  this.diagnoses.set(index, value);
                  this.onChanged();
              } else {
                  this.diagnosesBuilder_.setMessage(index, value);
              }

              return this;
          }

          public DiagnosisApi.UserDiagnoses.Builder setDiagnoses(int index,
                                                                 DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder builderForValue) {
              if(this.diagnosesBuilder_ == null) {
                  this.ensureDiagnosesIsMutable();
                  this.diagnoses.set(index, builderForValue.build());
                  this.onChanged();
              } else {
                  this.diagnosesBuilder_.setMessage(index, builderForValue.build());
              }

              return this;
          }

          public DiagnosisApi.UserDiagnoses.Builder addDiagnoses(
                  DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis value) {
              if(this.diagnosesBuilder_ == null) {
                  if(value == null) {
                      throw new NullPointerException();
                  }

                  this.ensureDiagnosesIsMutable();
                  this.diagnoses.add(value);
                  this.onChanged();
              } else {
                  this.diagnosesBuilder_.addMessage(value);
              }

              return this;
          }

          public DiagnosisApi.UserDiagnoses.Builder addDiagnoses(int index,
                                                                 DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis value) {
              if(this.diagnosesBuilder_ == null) {
                  if(value == null) {
                      throw new NullPointerException();
                  }

                  this.ensureDiagnosesIsMutable();
                  this.diagnoses.add(index, value);
                  this.onChanged();
              } else {
                  this.diagnosesBuilder_.addMessage(index, value);
              }

              return this;
          }

          public DiagnosisApi.UserDiagnoses.Builder addDiagnoses(
                  DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder builderForValue) {
              if(this.diagnosesBuilder_ == null) {
                  this.ensureDiagnosesIsMutable();
                  this.diagnoses.add(builderForValue.build());
                  this.onChanged();
              } else {
                  this.diagnosesBuilder_.addMessage(builderForValue.build());
              }

              return this;
          }

          public DiagnosisApi.UserDiagnoses.Builder addDiagnoses(int index,
                                                                 DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder builderForValue) {
              if(this.diagnosesBuilder_ == null) {
                  this.ensureDiagnosesIsMutable();
                  this.diagnoses.add(index, builderForValue.build());
                  this.onChanged();
              } else {
                  this.diagnosesBuilder_.addMessage(index, builderForValue.build());
              }

              return this;
          }

          public DiagnosisApi.UserDiagnoses.Builder addAllDiagnoses(
                  Iterable<? extends DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis> values) {
              if(this.diagnosesBuilder_ == null) {
                  this.ensureDiagnosesIsMutable();
                  AbstractMessageLite.Builder.addAll(values, this.diagnoses);
                  this.onChanged();
              } else {
                  this.diagnosesBuilder_.addAllMessages(values);
              }

              return this;
          }

          public DiagnosisApi.UserDiagnoses.Builder clearDiagnoses() {
              if(this.diagnosesBuilder_ == null) {
                  this.diagnoses = Collections.emptyList();
                  this.bitField0 &= -2;
                  this.onChanged();
              } else {
                  this.diagnosesBuilder_.clear();
              }

              return this;
          }

          public DiagnosisApi.UserDiagnoses.Builder removeDiagnoses(int index) {
              if(this.diagnosesBuilder_ == null) {
                  this.ensureDiagnosesIsMutable();
                  this.diagnoses.remove(index);
                  this.onChanged();
              } else {
                  this.diagnosesBuilder_.remove(index);
              }

              return this;
          }

          public DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder getDiagnosesBuilder(
                  int index) {
              return (DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder)this.getDiagnosesFieldBuilder().getBuilder(index);
          }

          @Override
          public DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.DiagnosisOrBuilder getDiagnosesOrBuilder(
                  int index) {
              return this.diagnosesBuilder_ == null?this.diagnoses.get(index):this.diagnosesBuilder_.getMessageOrBuilder(index);
          }

          @Override
          public List<? extends DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.DiagnosisOrBuilder> getDiagnosesOrBuilderList() {
              return this.diagnosesBuilder_ != null?this.diagnosesBuilder_.getMessageOrBuilderList():Collections.unmodifiableList(this.diagnoses);
          }

          public DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder addDiagnosesBuilder() {
              return (DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder)this.getDiagnosesFieldBuilder().addBuilder(DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.getDefaultInstance());
          }

          public DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder addDiagnosesBuilder(
                  int index) {
              return (DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder)this.getDiagnosesFieldBuilder().addBuilder(index, DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.getDefaultInstance());
          }

          public List<DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder> getDiagnosesBuilderList() {
              return this.getDiagnosesFieldBuilder().getBuilderList();
          }

          // Switches the list to a field builder on first use; the plain list is dropped afterwards.
          public final RepeatedFieldBuilderV3<DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis, DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis.Builder, DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.DiagnosisOrBuilder> getDiagnosesFieldBuilder() {
              if(this.diagnosesBuilder_ == null) {
                  this.diagnosesBuilder_ = new RepeatedFieldBuilderV3<>(this.diagnoses, (this.bitField0 & 1) == 1, this.getParentForChildren(), this.isClean());
                  this.diagnoses = null;
              }

              return this.diagnosesBuilder_;
          }

          @Override
          public final DiagnosisApi.UserDiagnoses.Builder setUnknownFields(UnknownFieldSet unknownFields) {
              return super.setUnknownFields(unknownFields);
          }

          @Override
          public final DiagnosisApi.UserDiagnoses.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
              return super.mergeUnknownFields(unknownFields);
          }
      }
  }
  public interface UserDiagnosesOrBuilder extends MessageOrBuilder {
      String getName();

      ByteString getNameBytes();

      List<DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis> getDiagnosesList();

      DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.Diagnosis getDiagnoses(int index);

      int getDiagnosesCount();

      List<? extends DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.DiagnosisOrBuilder> getDiagnosesOrBuilderList();

      DiagnosisAndProgram.GetDiagnosesAndProgramsResponse.DiagnosisOrBuilder getDiagnosesOrBuilder(int index);
  }
  public static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor;
  public static final Descriptors.Descriptor diagnosesRequestDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable diagnosesRequestAccessorTable;
  public static final Descriptors.Descriptor userDiagnosesDescriptor;
  public static final GeneratedMessageV3.FieldAccessorTable userDiagnosesAccessorTable;

  static {
        // Serialized descriptor of diagnosis_api.proto.
        String[] descriptorData = new String[]{"\n=livongo/protobuf/grpc/external/enrollment/diagnosis_api.proto\u0012-com.livongo.protobuf.grpc.external.enrollment\u001a\u001bgoogle/protobuf/empty.proto\u001aOlivongo/protobuf/grpc/external/enrollment/diagnosis/diagnosis_and_program.proto\"#\n\u0013GetDiagnosesRequest\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\"\u0090\u0001\n\rUserDiagnoses\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012q\n\tdiagnoses\u0018\u0002 \u0003(\u000b2^.com.livongo.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse.Diagnosis2\u00b0\u0002\n\tDiagnosis\u0012\u0089\u0001\n\u0017GetDiagnosesAndPrograms\u0012\u0016.google.protobuf.Empty\u001aT.com.livongo.protobuf.grpc.external.enrollment.admin.GetDiagnosesAndProgramsResponse\"\u0000\u0012\u0096\u0001\n\u0010GetUserDiagnoses\u0012B.com.livongo.protobuf.grpc.external.enrollment.GetDiagnosesRequest\u001a<.com.livongo.protobuf.grpc.external.enrollment.UserDiagnoses\"\u0000b\u0006proto3"};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[] {EmptyProto.getDescriptor()
                        , DiagnosisAndProgram.getDescriptor()
                });
        diagnosesRequestDescriptor = getDescriptor().getMessageTypes().get(0);
        diagnosesRequestAccessorTable = new GeneratedMessageV3.FieldAccessorTable(diagnosesRequestDescriptor,
                new String[] {"Name"});
        userDiagnosesDescriptor = getDescriptor().getMessageTypes().get(1);
        userDiagnosesAccessorTable = new GeneratedMessageV3.FieldAccessorTable(userDiagnosesDescriptor,
                new String[] {"Name", "Diagnoses"});
        EmptyProto.getDescriptor();
        DiagnosisAndProgram.getDescriptor();
    }

  public static Descriptors.Descriptor getDiagnosesRequestDescriptor() {
        return diagnosesRequestDescriptor;
    }
  public static GeneratedMessageV3.FieldAccessorTable getDiagnosesRequestAccessorTable() {
        return diagnosesRequestAccessorTable;
    }
  public static Descriptors.Descriptor getUserDiagnosesDescriptor() {
        return userDiagnosesDescriptor;
    }
  public static GeneratedMessageV3.FieldAccessorTable getUserDiagnosesAccessorTable() {
        return userDiagnosesAccessorTable;
    }
  public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }
}
