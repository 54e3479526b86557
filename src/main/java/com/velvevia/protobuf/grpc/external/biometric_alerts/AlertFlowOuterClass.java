package com.velvevia.protobuf.grpc.external.biometric_alerts;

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
import com.google.protobuf.Int64Value;
import com.google.protobuf.Int64ValueOrBuilder;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.google.protobuf.WrappersProto;
import com.velvevia.protobuf.common.types.TimestampMerger;
import com.velvevia.protobuf.common.user.biometricAlerts.BiometricAlerts;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class AlertFlowOuterClass {

  public static interface AlertStageOrBuilder extends MessageOrBuilder {
    Int64Value getAlertId();
    Int64ValueOrBuilder getAlertIdOrBuilder();
    boolean hasAlertId();
    int getAlertStateValue();
    BiometricAlerts.AlertState.Values getAlertState();
    Timestamp getStateStartedUtc();
    TimestampOrBuilder getStateStartedUtcOrBuilder();
    boolean hasStateStartedUtc();
    Timestamp getStateTimeoutUtc();
    TimestampOrBuilder getStateTimeoutUtcOrBuilder();
    boolean hasStateTimeoutUtc();
    int getAlertResultValue();
    BiometricAlerts.AlertResult.Values getAlertResult();
    BiometricAlerts.Question getQuestion();
    BiometricAlerts.QuestionOrBuilder getQuestionOrBuilder();
    boolean hasQuestion();
    int getInfoCount();
    boolean containsInfo(String key);
    @Deprecated
    Map<String, String> getInfo();
    Map<String, String> getInfoMap();
    String getInfoOrDefault(String key, String defaultVal);
    String getInfoOrThrow(String key);
    int getAlertActionValue();
    BiometricAlerts.AlertAction.Values getAlertAction();
    int getAlertTypeValue();
    BiometricAlerts.AlertType.Values getAlertType();
    List<String> getAnswerCodesList();
    int getAnswerCodesCount();
    String getAnswerCodes(int index);
    ByteString getAnswerCodesBytes(int index);
  }

  public static interface GetAlertStageRequestOrBuilder extends MessageOrBuilder {
    String getName();
    ByteString getNameBytes();
  }

  public static interface ListFlowStagesResponseOrBuilder extends MessageOrBuilder {
    List<AlertStage> getFlowStagesList();
    AlertStage getFlowStages(int index);
    int getFlowStagesCount();
    List<? extends AlertStageOrBuilder> getFlowStagesOrBuilderList();
    AlertStageOrBuilder getFlowStagesOrBuilder(int index);
  }

  public static interface UpdateAlertStageRequestOrBuilder extends MessageOrBuilder {
    String getName();
    ByteString getNameBytes();
    BiometricAlerts.QuestionAnswer getQuestionAnswer();
    BiometricAlerts.QuestionAnswerOrBuilder getQuestionAnswerOrBuilder();
    boolean hasQuestionAnswer();
    Int64Value getAlertId();
    Int64ValueOrBuilder getAlertIdOrBuilder();
    boolean hasAlertId();
  }

  public static interface ListFlowStagesRequestOrBuilder extends MessageOrBuilder {
    String getName();
    ByteString getNameBytes();
    List<BiometricAlerts.AlertType.Values> getFlowTypesList();
    int getFlowTypesCount();
    BiometricAlerts.AlertType.Values getFlowTypes(int index);
    List<Integer> getFlowTypesValueList();
    int getFlowTypesValue(int index);
  }

  public static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n?livongo/protobuf/grpc/external/biometric_alerts/alertFlow.proto\u00123com.livongo.protobuf.grpc.external.biometric_alerts\u001a\u001egoogle/protobuf/wrappers.proto\u001a\u001fgoogle/protobuf/timestamp.proto\u001a3velvevia/protobuf/common/user/biometricAlerts.proto\"$\n\u0014GetAlertStageRequest\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\"~\n\u0015ListFlowStagesRequest\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012W\n\nflow_types\u0018\u0002 \u0003(\u000e2C.com.velvevia.protobuf.common.user.biometricAlerts.AlertType.Values\"\u00b2\u0001\n\u0017UpdateAlertStageRequest\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012Z\n\u000fquestion_answer\u0018\u0002 \u0001(\u000b2A.com.velvevia.protobuf.common.user.biometricAlerts.QuestionAnswer\u0012-\n\balert_id\u0018\u0003 \u0001(\u000b2\u001b.google.protobuf.Int64Value\"n\n\u0016ListFlowStagesResponse\u0012T\n\u000bflow_stages\u0018\u0001 \u0003(\u000b2?.com.livongo.protobuf.grpc.external.biometric_alerts.AlertStage\"\u0082\u0006\n\nAlertStage\u0012-\n\balert_id\u0018\u0001 \u0001(\u000b2\u001b.google.protobuf.Int64Value\u0012Y\n\u000balert_state\u0018\u0002 \u0001(\u000e2D.com.velvevia.protobuf.common.user.biometricAlerts.AlertState.Values\u00125\n\u0011state_started_utc\u0018\u0003 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u00125\n\u0011state_timeout_utc\u0018\u0004 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u0012[\n\falert_result\u0018\u0005 \u0001(\u000e2E.com.velvevia.protobuf.common.user.biometricAlerts.AlertResult.Values\u0012M\n\bquestion\u0018\u0006 \u0001(\u000b2;.com.velvevia.protobuf.common.user.biometricAlerts.Question\u0012W\n\u0004info\u0018\u0007 \u0003(\u000b2I.com.livongo.protobuf.grpc.external.biometric_alerts.AlertStage.InfoEntry\u0012[\n\falert_action\u0018\b \u0001(\u000e2E.com.velvevia.protobuf.common.user.biometricAlerts.AlertAction.Values\u0012W\n\nalert_type\u0018\t \u0001(\u000e2C.com.velvevia.protobuf.common.user.biometricAlerts.AlertType.Values\u0012\u0014\n\fanswer_codes\u0018\n \u0003(\t\u001a+\n\tInfoEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u00012\u00ff\u0003\n\tAlertFlow\u0012\u009d\u0001\n\rGetAlertStage\u0012I.com.livongo.protobuf.grpc.external.biometric_alerts.GetAlertStageRequest\u001a?.com.livongo.protobuf.grpc.external.biometric_alerts.AlertStage\"\0\u0012\u00ab\u0001\n\u000eListFlowStages\u0012J.com.livongo.protobuf.grpc.external.biometric_alerts.ListFlowStagesRequest\u001aK.com.livongo.protobuf.grpc.external.biometric_alerts.ListFlowStagesResponse\"\0\u0012\u00a3\u0001\n\u0010UpdateAlertStage\u0012L.com.livongo.protobuf.grpc.external.biometric_alerts.UpdateAlertStageRequest\u001a?.com.livongo.protobuf.grpc.external.biometric_alerts.AlertStage\"\0b\u0006proto3"},
      new Descriptors.FileDescriptor[]{WrappersProto.getDescriptor(), TimestampProto.getDescriptor(), BiometricAlerts.getDescriptor()});
  public static final Descriptors.Descriptor alertStageRequestDescriptor = getDescriptor().getMessageTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable alertStageRequestAccessorTable = new GeneratedMessageV3.FieldAccessorTable(alertStageRequestDescriptor, new String[]{"Name"});
  public static final Descriptors.Descriptor listFlowStagesRequestDescriptor = getDescriptor().getMessageTypes().get(1);
  public static final GeneratedMessageV3.FieldAccessorTable listFlowStagesRequestAccessorTable = new GeneratedMessageV3.FieldAccessorTable(listFlowStagesRequestDescriptor, new String[]{"Name", "FlowTypes"});
  public static final Descriptors.Descriptor updateAlertStageRequestDescriptor = getDescriptor().getMessageTypes().get(2);
  public static final GeneratedMessageV3.FieldAccessorTable updateAlertStageRequestAccessorTable = new GeneratedMessageV3.FieldAccessorTable(updateAlertStageRequestDescriptor, new String[]{"Name", "QuestionAnswer", "AlertId"});
  public static final Descriptors.Descriptor listFlowStagesResponseDescriptor = getDescriptor().getMessageTypes().get(3);
  public static final GeneratedMessageV3.FieldAccessorTable listFlowStagesResponseAccessorTable = new GeneratedMessageV3.FieldAccessorTable(listFlowStagesResponseDescriptor, new String[]{"FlowStages"});
  public static final Descriptors.Descriptor alertStageDescriptor = getDescriptor().getMessageTypes().get(4);
  public static final GeneratedMessageV3.FieldAccessorTable alertStageAccessorTable = new GeneratedMessageV3.FieldAccessorTable(alertStageDescriptor, new String[]{"AlertId", "AlertState", "StateStartedUtc", "StateTimeoutUtc", "AlertResult", "Question", "Info", "AlertAction", "AlertType", "AnswerCodes"});
  public static final Descriptors.Descriptor alertStageInfoEntryDescriptor = alertStageDescriptor.getNestedTypes().get(0);
  public static final GeneratedMessageV3.FieldAccessorTable alertStageInfoEntryAccessorTable = new GeneratedMessageV3.FieldAccessorTable(alertStageInfoEntryDescriptor, new String[]{"Key", "Value"});

  static {
    WrappersProto.getDescriptor();
    TimestampProto.getDescriptor();
    BiometricAlerts.getDescriptor();
  }

  public static void registerAllExtensions(ExtensionRegistry registry) {
    registerAllExtensions((ExtensionRegistryLite) registry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  public static Descriptors.Descriptor getAlertStageRequestDescriptor() {
    return alertStageRequestDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getAlertStageRequestAccessorTable() {
    return alertStageRequestAccessorTable;
  }

  public static Descriptors.Descriptor getListFlowStagesRequestDescriptor() {
    return listFlowStagesRequestDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getListFlowStagesRequestAccessorTable() {
    return listFlowStagesRequestAccessorTable;
  }

  public static Descriptors.Descriptor getUpdateAlertStageRequestDescriptor() {
    return updateAlertStageRequestDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getUpdateAlertStageRequestAccessorTable() {
    return updateAlertStageRequestAccessorTable;
  }

  public static Descriptors.Descriptor getListFlowStagesResponseDescriptor() {
    return listFlowStagesResponseDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getListFlowStagesResponseAccessorTable() {
    return listFlowStagesResponseAccessorTable;
  }

  public static Descriptors.Descriptor getAlertStageDescriptor() {
    return alertStageDescriptor;
  }

  public static GeneratedMessageV3.FieldAccessorTable getAlertStageAccessorTable() {
    return alertStageAccessorTable;
  }

  public static Descriptors.Descriptor getAlertStageInfoEntryDescriptor() {
    return alertStageInfoEntryDescriptor;
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static final class AlertStage extends GeneratedMessageV3 implements AlertStageOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int ALERT_ID_FIELD_NUMBER = 1;
    public Int64Value alertId;
    public static final int ALERT_STATE_FIELD_NUMBER = 2;
    public int alertStateValue;
    public static final int STATE_STARTED_UTC_FIELD_NUMBER = 3;
    public Timestamp stateStartedUtc;
    public static final int STATE_TIMEOUT_UTC_FIELD_NUMBER = 4;
    public Timestamp stateTimeoutUtc;
    public static final int ALERT_RESULT_FIELD_NUMBER = 5;
    public int alertResultValue;
    public static final int QUESTION_FIELD_NUMBER = 6;
    public BiometricAlerts.Question question;
    public static final int INFO_FIELD_NUMBER = 7;
    public MapField<String, String> info;
    public static final int ALERT_ACTION_FIELD_NUMBER = 8;
    public int alertActionValue;
    public static final int ALERT_TYPE_FIELD_NUMBER = 9;
    public int alertTypeValue;
    public static final int ANSWER_CODES_FIELD_NUMBER = 10;
    public LazyStringList answerCodes;
    public byte memoizedIsInitialized;
    public static final AlertStage defaultInstance;
    public static final Parser<AlertStage> parser;

    public AlertStage(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.alertStateValue = 0;
      this.alertResultValue = 0;
      this.alertActionValue = 0;
      this.alertTypeValue = 0;
      this.answerCodes = LazyStringArrayList.EMPTY;
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
        boolean done = false;

        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              Int64Value.Builder subBuilder = null;
              if (this.alertId != null) {
                subBuilder = this.alertId.toBuilder();
              }

              this.alertId = input.readMessage(Int64Value.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.alertId);
                this.alertId = subBuilder.buildPartial();
              }
              break;
            }
            case 16:
              this.alertStateValue = input.readEnum();
              break;
            case 26: {
              Timestamp.Builder subBuilder = null;
              if (this.stateStartedUtc != null) {
                subBuilder = this.stateStartedUtc.toBuilder();
              }

              this.stateStartedUtc = input.readMessage(Timestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.stateStartedUtc);
                this.stateStartedUtc = subBuilder.buildPartial();
              }
              break;
            }
            case 34: {
              Timestamp.Builder subBuilder = null;
              if (this.stateTimeoutUtc != null) {
                subBuilder = this.stateTimeoutUtc.toBuilder();
              }

              this.stateTimeoutUtc = input.readMessage(Timestamp.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.stateTimeoutUtc);
                this.stateTimeoutUtc = subBuilder.buildPartial();
              }
              break;
            }
            case 40:
              this.alertResultValue = input.readEnum();
              break;
            case 50: {
              BiometricAlerts.Question.Builder subBuilder = null;
              if (this.question != null) {
                subBuilder = this.question.toBuilder();
              }

              this.question = input.readMessage(BiometricAlerts.Question.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.question);
                this.question = subBuilder.buildPartial();
              }
              break;
            }
            case 58: {
              if ((mutable_bitField0_ & 1) == 0) {
                this.info = MapField.newMapField(InfoEntryHolder.infoDefaultEntry);
                mutable_bitField0_ |= 1;
              }

              MapEntry<String, String> infoEntry = input.readMessage(InfoEntryHolder.infoDefaultEntry.getParserForType(), extensionRegistry);
              this.info.getMutableMap().put(infoEntry.getKey(), infoEntry.getValue());
              break;
            }
            case 64:
              this.alertActionValue = input.readEnum();
              break;
            case 72:
              this.alertTypeValue = input.readEnum();
              break;
            case 82: {
              String s = input.readStringRequireUtf8();
              if ((mutable_bitField0_ & 2) == 0) {
                this.answerCodes = new LazyStringArrayList();
                mutable_bitField0_ |= 2;
              }

              this.answerCodes.add(s);
              break;
            }
            default:
              if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 2) != 0) {
          this.answerCodes = this.answerCodes.getUnmodifiableView();
        }

        this.unknownFields = unknownFields.build();
        this.makeExtensionsImmutable();
      }
    }

    public AlertStage(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    public AlertStage() {
      this.memoizedIsInitialized = -1;
      this.alertStateValue = 0;
      this.alertResultValue = 0;
      this.alertActionValue = 0;
      this.alertTypeValue = 0;
      this.answerCodes = LazyStringArrayList.EMPTY;
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new AlertStage();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public static final class InfoEntryHolder {
      public static final MapEntry<String, String> infoDefaultEntry;

      static {
        infoDefaultEntry = MapEntry.newDefaultInstance(AlertFlowOuterClass.getAlertStageInfoEntryDescriptor(), WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return AlertFlowOuterClass.alertStageDescriptor;
    }

    @Override
    public MapField internalGetMapField(int number) {
      switch (number) {
        case 7:
          return this.internalGetInfo();
        default:
          throw new RuntimeException("Invalid map field number: " + number);
      }
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AlertFlowOuterClass.alertStageAccessorTable.ensureFieldAccessorsInitialized(AlertStage.class, AlertStage.Builder.class);
    }

    @Override
    public Parser<AlertStage> getParserForType() {
      return parser;
    }

    @Override
    public boolean hasAlertId() {
      return this.alertId != null;
    }

    @Override
    public Int64Value getAlertId() {
      return this.alertId == null ? Int64Value.getDefaultInstance() : this.alertId;
    }

    @Override
    public Int64ValueOrBuilder getAlertIdOrBuilder() {
      return this.getAlertId();
    }

    @Override
    public int getAlertStateValue() {
      return this.alertStateValue;
    }

    @Override
    public BiometricAlerts.AlertState.Values getAlertState() {
      BiometricAlerts.AlertState.Values result = BiometricAlerts.AlertState.Values.valueOf(this.alertStateValue);
      return result == null ? BiometricAlerts.AlertState.Values.UNRECOGNIZED : result;
    }

    @Override
    public boolean hasStateStartedUtc() {
      return this.stateStartedUtc != null;
    }

    @Override
    public Timestamp getStateStartedUtc() {
      return this.stateStartedUtc == null ? Timestamp.getDefaultInstance() : this.stateStartedUtc;
    }

    @Override
    public TimestampOrBuilder getStateStartedUtcOrBuilder() {
      return this.getStateStartedUtc();
    }

    @Override
    public boolean hasStateTimeoutUtc() {
      return this.stateTimeoutUtc != null;
    }

    @Override
    public Timestamp getStateTimeoutUtc() {
      return this.stateTimeoutUtc == null ? Timestamp.getDefaultInstance() : this.stateTimeoutUtc;
    }

    @Override
    public TimestampOrBuilder getStateTimeoutUtcOrBuilder() {
      return this.getStateTimeoutUtc();
    }

    @Override
    public int getAlertResultValue() {
      return this.alertResultValue;
    }

    @Override
    public BiometricAlerts.AlertResult.Values getAlertResult() {
      BiometricAlerts.AlertResult.Values result = BiometricAlerts.AlertResult.Values.valueOf(this.alertResultValue);
      return result == null ? BiometricAlerts.AlertResult.Values.UNRECOGNIZED : result;
    }

    @Override
    public boolean hasQuestion() {
      return this.question != null;
    }

    @Override
    public BiometricAlerts.Question getQuestion() {
      return this.question == null ? BiometricAlerts.Question.getDefaultInstance() : this.question;
    }

    @Override
    public BiometricAlerts.QuestionOrBuilder getQuestionOrBuilder() {
      return this.getQuestion();
    }

    public final MapField<String, String> internalGetInfo() {
      return this.info == null ? MapField.emptyMapField(InfoEntryHolder.infoDefaultEntry) : this.info;
    }

    @Override
    public int getInfoCount() {
      return this.internalGetInfo().getMap().size();
    }

    @Override
    public boolean containsInfo(String key) {
      if (key == null) {
        throw new NullPointerException();
      } else {
        return this.internalGetInfo().getMap().containsKey(key);
      }
    }

    @Override
    @Deprecated
    public Map<String, String> getInfo() {
      return this.getInfoMap();
    }

    @Override
    public Map<String, String> getInfoMap() {
      return this.internalGetInfo().getMap();
    }

    @Override
    public String getInfoOrDefault(String key, String defaultValue) {
      if (key == null) {
        throw new NullPointerException();
      } else {
        Map<String, String> map = this.internalGetInfo().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
      }
    }

    @Override
    public String getInfoOrThrow(String key) {
      if (key == null) {
        throw new NullPointerException();
      } else {
        Map<String, String> map = this.internalGetInfo().getMap();
        if (!map.containsKey(key)) {
          throw new IllegalArgumentException();
        } else {
          return map.get(key);
        }
      }
    }

    @Override
    public int getAlertActionValue() {
      return this.alertActionValue;
    }

    @Override
    public BiometricAlerts.AlertAction.Values getAlertAction() {
      BiometricAlerts.AlertAction.Values result = BiometricAlerts.AlertAction.Values.valueOf(this.alertActionValue);
      return result == null ? BiometricAlerts.AlertAction.Values.UNRECOGNIZED : result;
    }

    @Override
    public int getAlertTypeValue() {
      return this.alertTypeValue;
    }

    @Override
    public BiometricAlerts.AlertType.Values getAlertType() {
      BiometricAlerts.AlertType.Values result = BiometricAlerts.AlertType.Values.valueOf(this.alertTypeValue);
      return result == null ? BiometricAlerts.AlertType.Values.UNRECOGNIZED : result;
    }

    @Override
    public ProtocolStringList getAnswerCodesList() {
      return this.answerCodes;
    }

    @Override
    public int getAnswerCodesCount() {
      return this.answerCodes.size();
    }

    @Override
    public String getAnswerCodes(int index) {
      return this.answerCodes.get(index);
    }

    @Override
    public ByteString getAnswerCodesBytes(int index) {
      return this.answerCodes.getByteString(index);
    }

    @Override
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (this.alertId != null) {
        output.writeMessage(1, this.getAlertId());
      }

      if (this.alertStateValue != BiometricAlerts.AlertState.Values.INVALID.getNumber()) {
        output.writeEnum(2, this.alertStateValue);
      }

      if (this.stateStartedUtc != null) {
        output.writeMessage(3, this.getStateStartedUtc());
      }

      if (this.stateTimeoutUtc != null) {
        output.writeMessage(4, this.getStateTimeoutUtc());
      }

      if (this.alertResultValue != BiometricAlerts.AlertResult.Values.INVALID.getNumber()) {
        output.writeEnum(5, this.alertResultValue);
      }

      if (this.question != null) {
        output.writeMessage(6, this.getQuestion());
      }

      GeneratedMessageV3.serializeStringMapTo(output, this.internalGetInfo(), InfoEntryHolder.infoDefaultEntry, 7);
      if (this.alertActionValue != BiometricAlerts.AlertAction.Values.INVALID.getNumber()) {
        output.writeEnum(8, this.alertActionValue);
      }

      if (this.alertTypeValue != BiometricAlerts.AlertType.Values.INVALID.getNumber()) {
        output.writeEnum(9, this.alertTypeValue);
      }

      for (int i = 0; i < this.answerCodes.size(); ++i) {
        GeneratedMessageV3.writeString(output, 10, this.answerCodes.getRaw(i));
      }

      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (this.alertId != null) {
          size += CodedOutputStream.computeMessageSize(1, this.getAlertId());
        }

        if (this.alertStateValue != BiometricAlerts.AlertState.Values.INVALID.getNumber()) {
          size += CodedOutputStream.computeEnumSize(2, this.alertStateValue);
        }

        if (this.stateStartedUtc != null) {
          size += CodedOutputStream.computeMessageSize(3, this.getStateStartedUtc());
        }

        if (this.stateTimeoutUtc != null) {
          size += CodedOutputStream.computeMessageSize(4, this.getStateTimeoutUtc());
        }

        if (this.alertResultValue != BiometricAlerts.AlertResult.Values.INVALID.getNumber()) {
          size += CodedOutputStream.computeEnumSize(5, this.alertResultValue);
        }

        if (this.question != null) {
          size += CodedOutputStream.computeMessageSize(6, this.getQuestion());
        }

        for (Map.Entry<String, String> entry : this.internalGetInfo().getMap().entrySet()) {
          MapEntry<String, String> infoEntry = InfoEntryHolder.infoDefaultEntry.newBuilderForType()
              .setKey(entry.getKey())
              .setValue(entry.getValue())
              .build();
          size += CodedOutputStream.computeMessageSize(7, infoEntry);
        }

        if (this.alertActionValue != BiometricAlerts.AlertAction.Values.INVALID.getNumber()) {
          size += CodedOutputStream.computeEnumSize(8, this.alertActionValue);
        }

        if (this.alertTypeValue != BiometricAlerts.AlertType.Values.INVALID.getNumber()) {
          size += CodedOutputStream.computeEnumSize(9, this.alertTypeValue);
        }

        int dataSize = 0;

        for (int i = 0; i < this.answerCodes.size(); ++i) {
          dataSize += computeStringSizeNoTag(this.answerCodes.getRaw(i));
        }

        size += dataSize;
        size += 1 * this.getAnswerCodesList().size();
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof AlertStage)) {
        return super.equals(obj);
      } else {
        AlertStage other = (AlertStage) obj;
        if (this.hasAlertId() != other.hasAlertId()) {
          return false;
        } else if (this.hasAlertId() && !this.getAlertId().equals(other.getAlertId())) {
          return false;
        } else if (this.alertStateValue != other.alertStateValue) {
          return false;
        } else if (this.hasStateStartedUtc() != other.hasStateStartedUtc()) {
          return false;
        } else if (this.hasStateStartedUtc() && !this.getStateStartedUtc().equals(other.getStateStartedUtc())) {
          return false;
        } else if (this.hasStateTimeoutUtc() != other.hasStateTimeoutUtc()) {
          return false;
        } else if (this.hasStateTimeoutUtc() && !this.getStateTimeoutUtc().equals(other.getStateTimeoutUtc())) {
          return false;
        } else if (this.alertResultValue != other.alertResultValue) {
          return false;
        } else if (this.hasQuestion() != other.hasQuestion()) {
          return false;
        } else if (this.hasQuestion() && !this.getQuestion().equals(other.getQuestion())) {
          return false;
        } else if (!this.internalGetInfo().equals(other.internalGetInfo())) {
          return false;
        } else if (this.alertActionValue != other.alertActionValue) {
          return false;
        } else if (this.alertTypeValue != other.alertTypeValue) {
          return false;
        } else if (!this.getAnswerCodesList().equals(other.getAnswerCodesList())) {
          return false;
        } else {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    @Override
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        if (this.hasAlertId()) {
          hash = 37 * hash + 1;
          hash = 53 * hash + this.getAlertId().hashCode();
        }

        hash = 37 * hash + 2;
        hash = 53 * hash + this.alertStateValue;
        if (this.hasStateStartedUtc()) {
          hash = 37 * hash + 3;
          hash = 53 * hash + this.getStateStartedUtc().hashCode();
        }

        if (this.hasStateTimeoutUtc()) {
          hash = 37 * hash + 4;
          hash = 53 * hash + this.getStateTimeoutUtc().hashCode();
        }

        hash = 37 * hash + 5;
        hash = 53 * hash + this.alertResultValue;
        if (this.hasQuestion()) {
          hash = 37 * hash + 6;
          hash = 53 * hash + this.getQuestion().hashCode();
        }

        if (!this.internalGetInfo().getMap().isEmpty()) {
          hash = 37 * hash + 7;
          hash = 53 * hash + this.internalGetInfo().hashCode();
        }

        hash = 37 * hash + 8;
        hash = 53 * hash + this.alertActionValue;
        hash = 37 * hash + 9;
        hash = 53 * hash + this.alertTypeValue;
        if (this.getAnswerCodesCount() > 0) {
          hash = 37 * hash + 10;
          hash = 53 * hash + this.getAnswerCodesList().hashCode();
        }

        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static AlertStage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static AlertStage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static AlertStage parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static AlertStage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static AlertStage parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static AlertStage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static AlertStage parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static AlertStage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static AlertStage parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
    }

    public static AlertStage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
    }

    public static AlertStage parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static AlertStage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static AlertStage.Builder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static AlertStage.Builder newBuilder(AlertStage prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public AlertStage.Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public AlertStage.Builder toBuilder() {
      return this == defaultInstance ? new AlertStage.Builder() : new AlertStage.Builder().mergeFrom(this);
    }

    @Override
    public AlertStage.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      AlertStage.Builder builder = new AlertStage.Builder(parent);
      return builder;
    }

    public static AlertStage getDefaultInstance() {
      return defaultInstance;
    }

    public static Parser<AlertStage> parser() {
      return parser;
    }

    @Override
    public AlertStage getDefaultInstanceForType() {
      return defaultInstance;
    }

    static {
      defaultInstance = new AlertStage();
      parser = new AbstractParser<AlertStage>() {
        @Override
        public AlertStage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new AlertStage(input, extensionRegistry);
        }
      };
    }

    public static final class Builder extends GeneratedMessageV3.Builder<AlertStage.Builder> implements AlertStageOrBuilder {
      public int bitField0;
      public Int64Value alertId;
      public SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> alertIdBuilder_;
      public int alertState = 0;
      public Timestamp stateStartedUtc;
      public SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> stateStartedUtcBuilder_;
      public Timestamp stateTimeoutUtc;
      public SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> stateTimeoutUtcBuilder_;
      public int alertResult = 0;
      public BiometricAlerts.Question question;
      public SingleFieldBuilderV3<BiometricAlerts.Question, BiometricAlerts.Question.Builder, BiometricAlerts.QuestionOrBuilder> questionBuilder_;
      public MapField<String, String> info;
      public int alertAction = 0;
      public int alertType = 0;
      public LazyStringList answerCodes = LazyStringArrayList.EMPTY;

      public static final Descriptors.Descriptor getDescriptor() {
        return AlertFlowOuterClass.alertStageDescriptor;
      }

      @Override
      public MapField internalGetMapField(int number) {
        switch (number) {
          case 7:
            return this.internalGetInfo();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }

      @Override
      public MapField internalGetMutableMapField(int number) {
        switch (number) {
          case 7:
            return this.internalGetMutableInfo();
          default:
            throw new RuntimeException("Invalid map field number: " + number);
        }
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AlertFlowOuterClass.alertStageAccessorTable.ensureFieldAccessorsInitialized(AlertStage.class, AlertStage.Builder.class);
      }

      public Builder() {
        this.maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public AlertStage.Builder clear() {
        super.clear();
        if (this.alertIdBuilder_ == null) {
          this.alertId = null;
        } else {
          this.alertId = null;
          this.alertIdBuilder_ = null;
        }

        this.alertState = 0;
        if (this.stateStartedUtcBuilder_ == null) {
          this.stateStartedUtc = null;
        } else {
          this.stateStartedUtc = null;
          this.stateStartedUtcBuilder_ = null;
        }

        if (this.stateTimeoutUtcBuilder_ == null) {
          this.stateTimeoutUtc = null;
        } else {
          this.stateTimeoutUtc = null;
          this.stateTimeoutUtcBuilder_ = null;
        }

        this.alertResult = 0;
        if (this.questionBuilder_ == null) {
          this.question = null;
        } else {
          this.question = null;
          this.questionBuilder_ = null;
        }

        this.internalGetMutableInfo().clear();
        this.alertAction = 0;
        this.alertType = 0;
        this.answerCodes = LazyStringArrayList.EMPTY;
        this.bitField0 &= -3;
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return AlertFlowOuterClass.alertStageDescriptor;
      }

      @Override
      public AlertStage getDefaultInstanceForType() {
        return AlertStage.getDefaultInstance();
      }

      @Override
      public AlertStage build() {
        AlertStage result = this.buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      @Override
      public AlertStage buildPartial() {
        AlertStage result = new AlertStage(this);
        if (this.alertIdBuilder_ == null) {
          result.alertId = this.alertId;
        } else {
          result.alertId = this.alertIdBuilder_.build();
        }

        result.alertStateValue = this.alertState;
        if (this.stateStartedUtcBuilder_ == null) {
          result.stateStartedUtc = this.stateStartedUtc;
        } else {
          result.stateStartedUtc = this.stateStartedUtcBuilder_.build();
        }

        if (this.stateTimeoutUtcBuilder_ == null) {
          result.stateTimeoutUtc = this.stateTimeoutUtc;
        } else {
          result.stateTimeoutUtc = this.stateTimeoutUtcBuilder_.build();
        }

        result.alertResultValue = this.alertResult;
        if (this.questionBuilder_ == null) {
          result.question = this.question;
        } else {
          result.question = this.questionBuilder_.build();
        }

        result.info = this.internalGetInfo();
        result.info.makeImmutable();
        result.alertActionValue = this.alertAction;
        result.alertTypeValue = this.alertType;
        if ((this.bitField0 & 2) != 0) {
          this.answerCodes = this.answerCodes.getUnmodifiableView();
          this.bitField0 &= -3;
        }

        result.answerCodes = this.answerCodes;
        this.onBuilt();
        return result;
      }

      @Override
      public AlertStage.Builder clone() {
        return super.clone();
      }

      @Override
      public AlertStage.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public AlertStage.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public AlertStage.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public AlertStage.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public AlertStage.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public final AlertStage.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final AlertStage.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public AlertStage.Builder mergeFrom(Message other) {
        if (other instanceof AlertStage) {
          return this.mergeFrom((AlertStage) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public AlertStage.Builder mergeFrom(AlertStage other) {
        if (other == AlertStage.getDefaultInstance()) {
          return this;
        } else {
          if (other.hasAlertId()) {
            this.mergeAlertId(other.getAlertId());
          }

          if (other.alertStateValue != 0) {
            this.setAlertStateValue(other.getAlertStateValue());
          }

          if (other.hasStateStartedUtc()) {
            this.mergeStateStartedUtc(other.getStateStartedUtc());
          }

          if (other.hasStateTimeoutUtc()) {
            this.mergeStateTimeoutUtc(other.getStateTimeoutUtc());
          }

          if (other.alertResultValue != 0) {
            this.setAlertResultValue(other.getAlertResultValue());
          }

          if (other.hasQuestion()) {
            this.mergeQuestion(other.getQuestion());
          }

          this.internalGetMutableInfo().mergeFrom(other.internalGetInfo());
          if (other.alertActionValue != 0) {
            this.setAlertActionValue(other.getAlertActionValue());
          }

          if (other.alertTypeValue != 0) {
            this.setAlertTypeValue(other.getAlertTypeValue());
          }

          if (!other.answerCodes.isEmpty()) {
            if (this.answerCodes.isEmpty()) {
              this.answerCodes = other.answerCodes;
              this.bitField0 &= -3;
            } else {
              this.ensureAnswerCodesIsMutable();
              this.answerCodes.addAll(other.answerCodes);
            }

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
      public AlertStage.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        AlertStage parsedMessage = null;

        try {
          parsedMessage = AlertStage.parser().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AlertStage) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }
        }

        return this;
      }

      @Override
      public boolean hasAlertId() {
        return this.alertIdBuilder_ != null || this.alertId != null;
      }

      @Override
      public Int64Value getAlertId() {
        if (this.alertIdBuilder_ == null) {
          return this.alertId == null ? Int64Value.getDefaultInstance() : this.alertId;
        } else {
          return this.alertIdBuilder_.getMessage();
        }
      }

      public AlertStage.Builder setAlertId(Int64Value value) {
        if (this.alertIdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.alertId = value;
          this.onChanged();
        } else {
          this.alertIdBuilder_.setMessage(value);
        }

        return this;
      }

      public AlertStage.Builder setAlertId(Int64Value.Builder builderForValue) {
        if (this.alertIdBuilder_ == null) {
          this.alertId = builderForValue.build();
          this.onChanged();
        } else {
          this.alertIdBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public AlertStage.Builder mergeAlertId(Int64Value value) {
        if (this.alertIdBuilder_ == null) {
          if (this.alertId != null) {
            this.alertId = Int64Value.newBuilder(this.alertId).mergeFrom(value).buildPartial();
          } else {
            this.alertId = value;
          }

          this.onChanged();
        } else {
          this.alertIdBuilder_.mergeFrom(value);
        }

        return this;
      }

      public AlertStage.Builder clearAlertId() {
        if (this.alertIdBuilder_ == null) {
          this.alertId = null;
          this.onChanged();
        } else {
          this.alertId = null;
          this.alertIdBuilder_ = null;
        }

        return this;
      }

      public Int64Value.Builder getAlertIdBuilder() {
        this.onChanged();
        return this.getAlertIdFieldBuilder().getBuilder();
      }

      @Override
      public Int64ValueOrBuilder getAlertIdOrBuilder() {
        return this.alertIdBuilder_ != null ? this.alertIdBuilder_.getMessageOrBuilder() : (this.alertId == null ? Int64Value.getDefaultInstance() : this.alertId);
      }

      public final SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getAlertIdFieldBuilder() {
        if (this.alertIdBuilder_ == null) {
          this.alertIdBuilder_ = new SingleFieldBuilderV3<>(this.getAlertId(), this.getParentForChildren(), this.isClean());
          this.alertId = null;
        }

        return this.alertIdBuilder_;
      }

      @Override
      public int getAlertStateValue() {
        return this.alertState;
      }

      public AlertStage.Builder setAlertStateValue(int value) {
        this.alertState = value;
        this.onChanged();
        return this;
      }

      @Override
      public BiometricAlerts.AlertState.Values getAlertState() {
        BiometricAlerts.AlertState.Values result = BiometricAlerts.AlertState.Values.valueOf(this.alertState);
        return result == null ? BiometricAlerts.AlertState.Values.UNRECOGNIZED : result;
      }

      public AlertStage.Builder setAlertState(BiometricAlerts.AlertState.Values value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.alertState = value.getNumber();
          this.onChanged();
          return this;
        }
      }

      public AlertStage.Builder clearAlertState() {
        this.alertState = 0;
        this.onChanged();
        return this;
      }

      @Override
      public boolean hasStateStartedUtc() {
        return this.stateStartedUtcBuilder_ != null || this.stateStartedUtc != null;
      }

      @Override
      public Timestamp getStateStartedUtc() {
        if (this.stateStartedUtcBuilder_ == null) {
          return this.stateStartedUtc == null ? Timestamp.getDefaultInstance() : this.stateStartedUtc;
        } else {
          return this.stateStartedUtcBuilder_.getMessage();
        }
      }

      public AlertStage.Builder setStateStartedUtc(Timestamp value) {
        if (this.stateStartedUtcBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.stateStartedUtc = value;
          this.onChanged();
        } else {
          this.stateStartedUtcBuilder_.setMessage(value);
        }

        return this;
      }

      public AlertStage.Builder setStateStartedUtc(Timestamp.Builder builderForValue) {
        if (this.stateStartedUtcBuilder_ == null) {
          this.stateStartedUtc = builderForValue.build();
          this.onChanged();
        } else {
          this.stateStartedUtcBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public AlertStage.Builder mergeStateStartedUtc(Timestamp value) {
        if (this.stateStartedUtcBuilder_ == null) {
          if (this.stateStartedUtc != null) {
            this.stateStartedUtc = TimestampMerger.mergeTimestamps(this.stateStartedUtc, value);
          } else {
            this.stateStartedUtc = value;
          }

          this.onChanged();
        } else {
          this.stateStartedUtcBuilder_.mergeFrom(value);
        }

        return this;
      }

      public AlertStage.Builder clearStateStartedUtc() {
        if (this.stateStartedUtcBuilder_ == null) {
          this.stateStartedUtc = null;
          this.onChanged();
        } else {
          this.stateStartedUtc = null;
          this.stateStartedUtcBuilder_ = null;
        }

        return this;
      }

      public Timestamp.Builder getStateStartedUtcBuilder() {
        this.onChanged();
        return this.getStateStartedUtcFieldBuilder().getBuilder();
      }

      @Override
      public TimestampOrBuilder getStateStartedUtcOrBuilder() {
        return this.stateStartedUtcBuilder_ != null ? this.stateStartedUtcBuilder_.getMessageOrBuilder() : (this.stateStartedUtc == null ? Timestamp.getDefaultInstance() : this.stateStartedUtc);
      }

      public final SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getStateStartedUtcFieldBuilder() {
        if (this.stateStartedUtcBuilder_ == null) {
          this.stateStartedUtcBuilder_ = new SingleFieldBuilderV3<>(this.getStateStartedUtc(), this.getParentForChildren(), this.isClean());
          this.stateStartedUtc = null;
        }

        return this.stateStartedUtcBuilder_;
      }

      @Override
      public boolean hasStateTimeoutUtc() {
        return this.stateTimeoutUtcBuilder_ != null || this.stateTimeoutUtc != null;
      }

      @Override
      public Timestamp getStateTimeoutUtc() {
        if (this.stateTimeoutUtcBuilder_ == null) {
          return this.stateTimeoutUtc == null ? Timestamp.getDefaultInstance() : this.stateTimeoutUtc;
        } else {
          return this.stateTimeoutUtcBuilder_.getMessage();
        }
      }

      public AlertStage.Builder setStateTimeoutUtc(Timestamp value) {
        if (this.stateTimeoutUtcBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.stateTimeoutUtc = value;
          this.onChanged();
        } else {
          this.stateTimeoutUtcBuilder_.setMessage(value);
        }

        return this;
      }

      public AlertStage.Builder setStateTimeoutUtc(Timestamp.Builder builderForValue) {
        if (this.stateTimeoutUtcBuilder_ == null) {
          this.stateTimeoutUtc = builderForValue.build();
          this.onChanged();
        } else {
          this.stateTimeoutUtcBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public AlertStage.Builder mergeStateTimeoutUtc(Timestamp value) {
        if (this.stateTimeoutUtcBuilder_ == null) {
          if (this.stateTimeoutUtc != null) {
            this.stateTimeoutUtc = TimestampMerger.mergeTimestamps(this.stateTimeoutUtc, value);
          } else {
            this.stateTimeoutUtc = value;
          }

          this.onChanged();
        } else {
          this.stateTimeoutUtcBuilder_.mergeFrom(value);
        }

        return this;
      }

      public AlertStage.Builder clearStateTimeoutUtc() {
        if (this.stateTimeoutUtcBuilder_ == null) {
          this.stateTimeoutUtc = null;
          this.onChanged();
        } else {
          this.stateTimeoutUtc = null;
          this.stateTimeoutUtcBuilder_ = null;
        }

        return this;
      }

      public Timestamp.Builder getStateTimeoutUtcBuilder() {
        this.onChanged();
        return this.getStateTimeoutUtcFieldBuilder().getBuilder();
      }

      @Override
      public TimestampOrBuilder getStateTimeoutUtcOrBuilder() {
        return this.stateTimeoutUtcBuilder_ != null ? this.stateTimeoutUtcBuilder_.getMessageOrBuilder() : (this.stateTimeoutUtc == null ? Timestamp.getDefaultInstance() : this.stateTimeoutUtc);
      }

      public final SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getStateTimeoutUtcFieldBuilder() {
        if (this.stateTimeoutUtcBuilder_ == null) {
          this.stateTimeoutUtcBuilder_ = new SingleFieldBuilderV3<>(this.getStateTimeoutUtc(), this.getParentForChildren(), this.isClean());
          this.stateTimeoutUtc = null;
        }

        return this.stateTimeoutUtcBuilder_;
      }

      @Override
      public int getAlertResultValue() {
        return this.alertResult;
      }

      public AlertStage.Builder setAlertResultValue(int value) {
        this.alertResult = value;
        this.onChanged();
        return this;
      }

      @Override
      public BiometricAlerts.AlertResult.Values getAlertResult() {
        BiometricAlerts.AlertResult.Values result = BiometricAlerts.AlertResult.Values.valueOf(this.alertResult);
        return result == null ? BiometricAlerts.AlertResult.Values.UNRECOGNIZED : result;
      }

      public AlertStage.Builder setAlertResult(BiometricAlerts.AlertResult.Values value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.alertResult = value.getNumber();
          this.onChanged();
          return this;
        }
      }

      public AlertStage.Builder clearAlertResult() {
        this.alertResult = 0;
        this.onChanged();
        return this;
      }

      @Override
      public boolean hasQuestion() {
        return this.questionBuilder_ != null || this.question != null;
      }

      @Override
      public BiometricAlerts.Question getQuestion() {
        if (this.questionBuilder_ == null) {
          return this.question == null ? BiometricAlerts.Question.getDefaultInstance() : this.question;
        } else {
          return this.questionBuilder_.getMessage();
        }
      }

      public AlertStage.Builder setQuestion(BiometricAlerts.Question value) {
        if (this.questionBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.question = value;
          this.onChanged();
        } else {
          this.questionBuilder_.setMessage(value);
        }

        return this;
      }

      public AlertStage.Builder setQuestion(BiometricAlerts.Question.Builder builderForValue) {
        if (this.questionBuilder_ == null) {
          this.question = builderForValue.build();
          this.onChanged();
        } else {
          this.questionBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public AlertStage.Builder mergeQuestion(BiometricAlerts.Question value) {
        if (this.questionBuilder_ == null) {
          if (this.question != null) {
            this.question = BiometricAlerts.Question.newBuilder(this.question).mergeFrom(value).buildPartial();
          } else {
            this.question = value;
          }

          this.onChanged();
        } else {
          this.questionBuilder_.mergeFrom(value);
        }

        return this;
      }

      public AlertStage.Builder clearQuestion() {
        if (this.questionBuilder_ == null) {
          this.question = null;
          this.onChanged();
        } else {
          this.question = null;
          this.questionBuilder_ = null;
        }

        return this;
      }

      public BiometricAlerts.Question.Builder getQuestionBuilder() {
        this.onChanged();
        return this.getQuestionFieldBuilder().getBuilder();
      }

      @Override
      public BiometricAlerts.QuestionOrBuilder getQuestionOrBuilder() {
        return this.questionBuilder_ != null ? this.questionBuilder_.getMessageOrBuilder() : (this.question == null ? BiometricAlerts.Question.getDefaultInstance() : this.question);
      }

      public final SingleFieldBuilderV3<BiometricAlerts.Question, BiometricAlerts.Question.Builder, BiometricAlerts.QuestionOrBuilder> getQuestionFieldBuilder() {
        if (this.questionBuilder_ == null) {
          this.questionBuilder_ = new SingleFieldBuilderV3<>(this.getQuestion(), this.getParentForChildren(), this.isClean());
          this.question = null;
        }

        return this.questionBuilder_;
      }

      public final MapField<String, String> internalGetInfo() {
        return this.info == null ? MapField.emptyMapField(InfoEntryHolder.infoDefaultEntry) : this.info;
      }

      public final MapField<String, String> internalGetMutableInfo() {
        this.onChanged();
        if (this.info == null) {
          this.info = MapField.newMapField(InfoEntryHolder.infoDefaultEntry);
        }

        if (!this.info.isMutable()) {
          this.info = this.info.copy();
        }

        return this.info;
      }

      @Override
      public int getInfoCount() {
        return this.internalGetInfo().getMap().size();
      }

      @Override
      public boolean containsInfo(String key) {
        if (key == null) {
          throw new NullPointerException();
        } else {
          return this.internalGetInfo().getMap().containsKey(key);
        }
      }

      @Override
      @Deprecated
      public Map<String, String> getInfo() {
        return this.getInfoMap();
      }

      @Override
      public Map<String, String> getInfoMap() {
        return this.internalGetInfo().getMap();
      }

      @Override
      public String getInfoOrDefault(String key, String defaultValue) {
        if (key == null) {
          throw new NullPointerException();
        } else {
          Map<String, String> map = this.internalGetInfo().getMap();
          return map.containsKey(key) ? map.get(key) : defaultValue;
        }
      }

      @Override
      public String getInfoOrThrow(String key) {
        if (key == null) {
          throw new NullPointerException();
        } else {
          Map<String, String> map = this.internalGetInfo().getMap();
          if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
          } else {
            return map.get(key);
          }
        }
      }

      public AlertStage.Builder clearInfo() {
        this.internalGetMutableInfo().getMutableMap().clear();
        return this;
      }

      public AlertStage.Builder removeInfo(String key) {
        if (key == null) {
          throw new NullPointerException();
        } else {
          this.internalGetMutableInfo().getMutableMap().remove(key);
          return this;
        }
      }

      @Deprecated
      public Map<String, String> getMutableInfo() {
        return this.internalGetMutableInfo().getMutableMap();
      }

      public AlertStage.Builder putInfo(String key, String value) {
        if (key == null) {
          throw new NullPointerException();
        } else if (value == null) {
          throw new NullPointerException();
        } else {
          this.internalGetMutableInfo().getMutableMap().put(key, value);
          return this;
        }
      }

      public AlertStage.Builder putAllInfo(Map<String, String> values) {
        this.internalGetMutableInfo().getMutableMap().putAll(values);
        return this;
      }

      @Override
      public int getAlertActionValue() {
        return this.alertAction;
      }

      public AlertStage.Builder setAlertActionValue(int value) {
        this.alertAction = value;
        this.onChanged();
        return this;
      }

      @Override
      public BiometricAlerts.AlertAction.Values getAlertAction() {
        BiometricAlerts.AlertAction.Values result = BiometricAlerts.AlertAction.Values.valueOf(this.alertAction);
        return result == null ? BiometricAlerts.AlertAction.Values.UNRECOGNIZED : result;
      }

      public AlertStage.Builder setAlertAction(BiometricAlerts.AlertAction.Values value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.alertAction = value.getNumber();
          this.onChanged();
          return this;
        }
      }

      public AlertStage.Builder clearAlertAction() {
        this.alertAction = 0;
        this.onChanged();
        return this;
      }

      @Override
      public int getAlertTypeValue() {
        return this.alertType;
      }

      public AlertStage.Builder setAlertTypeValue(int value) {
        this.alertType = value;
        this.onChanged();
        return this;
      }

      @Override
      public BiometricAlerts.AlertType.Values getAlertType() {
        BiometricAlerts.AlertType.Values result = BiometricAlerts.AlertType.Values.valueOf(this.alertType);
        return result == null ? BiometricAlerts.AlertType.Values.UNRECOGNIZED : result;
      }

      public AlertStage.Builder setAlertType(BiometricAlerts.AlertType.Values value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.alertType = value.getNumber();
          this.onChanged();
          return this;
        }
      }

      public AlertStage.Builder clearAlertType() {
        this.alertType = 0;
        this.onChanged();
        return this;
      }

      public final void ensureAnswerCodesIsMutable() {
        if ((this.bitField0 & 2) == 0) {
          this.answerCodes = new LazyStringArrayList(this.answerCodes);
          this.bitField0 |= 2;
        }
      }

      @Override
      public ProtocolStringList getAnswerCodesList() {
        return this.answerCodes.getUnmodifiableView();
      }

      @Override
      public int getAnswerCodesCount() {
        return this.answerCodes.size();
      }

      @Override
      public String getAnswerCodes(int index) {
        return this.answerCodes.get(index);
      }

      @Override
      public ByteString getAnswerCodesBytes(int index) {
        return this.answerCodes.getByteString(index);
      }

      public AlertStage.Builder setAnswerCodes(int index, String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.ensureAnswerCodesIsMutable();
          this.answerCodes.set(index, value);
          this.onChanged();
          return this;
        }
      }

      public AlertStage.Builder addAnswerCodes(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.ensureAnswerCodesIsMutable();
          this.answerCodes.add(value);
          this.onChanged();
          return this;
        }
      }

      public AlertStage.Builder addAllAnswerCodes(Iterable<String> values) {
        this.ensureAnswerCodesIsMutable();
        AbstractMessageLite.Builder.addAll(values, this.answerCodes);
        this.onChanged();
        return this;
      }

      public AlertStage.Builder clearAnswerCodes() {
        this.answerCodes = LazyStringArrayList.EMPTY;
        this.bitField0 &= -3;
        this.onChanged();
        return this;
      }

      public AlertStage.Builder addAnswerCodesBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          checkByteStringIsUtf8(value);
          this.ensureAnswerCodesIsMutable();
          this.answerCodes.add(value);
          this.onChanged();
          return this;
        }
      }
    }
  }

  public static final class GetAlertStageRequest extends GeneratedMessageV3 implements GetAlertStageRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int NAME_FIELD_NUMBER = 1;
    public volatile Object name;
    public byte memoizedIsInitialized;
    public static final GetAlertStageRequest defaultInstance;
    public static final Parser<GetAlertStageRequest> parser;

    public GetAlertStageRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.name = "";
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
        boolean done = false;

        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
              String s = input.readStringRequireUtf8();
              this.name = s;
              break;
            default:
              if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        this.makeExtensionsImmutable();
      }
    }

    public GetAlertStageRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    public GetAlertStageRequest() {
      this.memoizedIsInitialized = -1;
      this.name = "";
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new GetAlertStageRequest();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return AlertFlowOuterClass.alertStageRequestDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AlertFlowOuterClass.alertStageRequestAccessorTable.ensureFieldAccessorsInitialized(GetAlertStageRequest.class, GetAlertStageRequest.Builder.class);
    }

    @Override
    public Parser<GetAlertStageRequest> getParserForType() {
      return parser;
    }

    @Override
    public String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.name = s;
        return s;
      }
    }

    @Override
    public ByteString getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.name = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.getNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, this.name);
      }

      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (!this.getNameBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(1, this.name);
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof GetAlertStageRequest)) {
        return super.equals(obj);
      } else {
        GetAlertStageRequest other = (GetAlertStageRequest) obj;
        if (!this.getName().equals(other.getName())) {
          return false;
        } else {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    @Override
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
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

    public static GetAlertStageRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static GetAlertStageRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static GetAlertStageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static GetAlertStageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static GetAlertStageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static GetAlertStageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static GetAlertStageRequest parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static GetAlertStageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static GetAlertStageRequest parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
    }

    public static GetAlertStageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
    }

    public static GetAlertStageRequest parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static GetAlertStageRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static GetAlertStageRequest.Builder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static GetAlertStageRequest.Builder newBuilder(GetAlertStageRequest prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public GetAlertStageRequest.Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public GetAlertStageRequest.Builder toBuilder() {
      return this == defaultInstance ? new GetAlertStageRequest.Builder() : new GetAlertStageRequest.Builder().mergeFrom(this);
    }

    @Override
    public GetAlertStageRequest.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      GetAlertStageRequest.Builder builder = new GetAlertStageRequest.Builder(parent);
      return builder;
    }

    public static GetAlertStageRequest getDefaultInstance() {
      return defaultInstance;
    }

    public static Parser<GetAlertStageRequest> parser() {
      return parser;
    }

    @Override
    public GetAlertStageRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    static {
      defaultInstance = new GetAlertStageRequest();
      parser = new AbstractParser<GetAlertStageRequest>() {
        @Override
        public GetAlertStageRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new GetAlertStageRequest(input, extensionRegistry);
        }
      };
    }

    public static final class Builder extends GeneratedMessageV3.Builder<GetAlertStageRequest.Builder> implements GetAlertStageRequestOrBuilder {
      public Object name = "";

      public static final Descriptors.Descriptor getDescriptor() {
        return AlertFlowOuterClass.alertStageRequestDescriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AlertFlowOuterClass.alertStageRequestAccessorTable.ensureFieldAccessorsInitialized(GetAlertStageRequest.class, GetAlertStageRequest.Builder.class);
      }

      public Builder() {
        this.maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public GetAlertStageRequest.Builder clear() {
        super.clear();
        this.name = "";
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return AlertFlowOuterClass.alertStageRequestDescriptor;
      }

      @Override
      public GetAlertStageRequest getDefaultInstanceForType() {
        return GetAlertStageRequest.getDefaultInstance();
      }

      @Override
      public GetAlertStageRequest build() {
        GetAlertStageRequest result = this.buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      @Override
      public GetAlertStageRequest buildPartial() {
        GetAlertStageRequest result = new GetAlertStageRequest(this);
        result.name = this.name;
        this.onBuilt();
        return result;
      }

      @Override
      public GetAlertStageRequest.Builder clone() {
        return super.clone();
      }

      @Override
      public GetAlertStageRequest.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public GetAlertStageRequest.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public GetAlertStageRequest.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public GetAlertStageRequest.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public GetAlertStageRequest.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public final GetAlertStageRequest.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final GetAlertStageRequest.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public GetAlertStageRequest.Builder mergeFrom(Message other) {
        if (other instanceof GetAlertStageRequest) {
          return this.mergeFrom((GetAlertStageRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public GetAlertStageRequest.Builder mergeFrom(GetAlertStageRequest other) {
        if (other == GetAlertStageRequest.getDefaultInstance()) {
          return this;
        } else {
          if (!other.getName().isEmpty()) {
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
      public GetAlertStageRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        GetAlertStageRequest parsedMessage = null;

        try {
          parsedMessage = GetAlertStageRequest.parser().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (GetAlertStageRequest) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }
        }

        return this;
      }

      @Override
      public String getName() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          this.name = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          this.name = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public GetAlertStageRequest.Builder setName(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.name = value;
          this.onChanged();
          return this;
        }
      }

      public GetAlertStageRequest.Builder clearName() {
        this.name = GetAlertStageRequest.getDefaultInstance().getName();
        this.onChanged();
        return this;
      }

      public GetAlertStageRequest.Builder setNameBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          checkByteStringIsUtf8(value);
          this.name = value;
          this.onChanged();
          return this;
        }
      }
    }
  }

  public static final class ListFlowStagesResponse extends GeneratedMessageV3 implements ListFlowStagesResponseOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int FLOW_STAGES_FIELD_NUMBER = 1;
    public List<AlertStage> flowStages;
    public byte memoizedIsInitialized;
    public static final ListFlowStagesResponse defaultInstance;
    public static final Parser<ListFlowStagesResponse> parser;

    public ListFlowStagesResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.flowStages = Collections.emptyList();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
        boolean done = false;

        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
              if ((mutable_bitField0_ & 1) == 0) {
                this.flowStages = new ArrayList<>();
                mutable_bitField0_ |= 1;
              }

              this.flowStages.add(input.readMessage(AlertStage.parser(), extensionRegistry));
              break;
            default:
              if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 1) != 0) {
          this.flowStages = Collections.unmodifiableList(this.flowStages);
        }

        this.unknownFields = unknownFields.build();
        this.makeExtensionsImmutable();
      }
    }

    public ListFlowStagesResponse(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    public ListFlowStagesResponse() {
      this.memoizedIsInitialized = -1;
      this.flowStages = Collections.emptyList();
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ListFlowStagesResponse();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return AlertFlowOuterClass.listFlowStagesResponseDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AlertFlowOuterClass.listFlowStagesResponseAccessorTable.ensureFieldAccessorsInitialized(ListFlowStagesResponse.class, ListFlowStagesResponse.Builder.class);
    }

    @Override
    public Parser<ListFlowStagesResponse> getParserForType() {
      return parser;
    }

    @Override
    public List<AlertStage> getFlowStagesList() {
      return this.flowStages;
    }

    @Override
    public List<? extends AlertStageOrBuilder> getFlowStagesOrBuilderList() {
      return this.flowStages;
    }

    @Override
    public int getFlowStagesCount() {
      return this.flowStages.size();
    }

    @Override
    public AlertStage getFlowStages(int index) {
      return this.flowStages.get(index);
    }

    @Override
    public AlertStageOrBuilder getFlowStagesOrBuilder(int index) {
      return this.flowStages.get(index);
    }

    @Override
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      for (int i = 0; i < this.flowStages.size(); ++i) {
        output.writeMessage(1, this.flowStages.get(i));
      }

      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;

        for (int i = 0; i < this.flowStages.size(); ++i) {
          size += CodedOutputStream.computeMessageSize(1, this.flowStages.get(i));
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof ListFlowStagesResponse)) {
        return super.equals(obj);
      } else {
        ListFlowStagesResponse other = (ListFlowStagesResponse) obj;
        if (!this.getFlowStagesList().equals(other.getFlowStagesList())) {
          return false;
        } else {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    @Override
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        if (this.getFlowStagesCount() > 0) {
          hash = 37 * hash + 1;
          hash = 53 * hash + this.getFlowStagesList().hashCode();
        }

        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static ListFlowStagesResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static ListFlowStagesResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static ListFlowStagesResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static ListFlowStagesResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static ListFlowStagesResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static ListFlowStagesResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static ListFlowStagesResponse parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static ListFlowStagesResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static ListFlowStagesResponse parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
    }

    public static ListFlowStagesResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
    }

    public static ListFlowStagesResponse parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static ListFlowStagesResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static ListFlowStagesResponse.Builder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static ListFlowStagesResponse.Builder newBuilder(ListFlowStagesResponse prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public ListFlowStagesResponse.Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public ListFlowStagesResponse.Builder toBuilder() {
      return this == defaultInstance ? new ListFlowStagesResponse.Builder() : new ListFlowStagesResponse.Builder().mergeFrom(this);
    }

    @Override
    public ListFlowStagesResponse.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      ListFlowStagesResponse.Builder builder = new ListFlowStagesResponse.Builder(parent);
      return builder;
    }

    public static ListFlowStagesResponse getDefaultInstance() {
      return defaultInstance;
    }

    public static Parser<ListFlowStagesResponse> parser() {
      return parser;
    }

    @Override
    public ListFlowStagesResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    static {
      defaultInstance = new ListFlowStagesResponse();
      parser = new AbstractParser<ListFlowStagesResponse>() {
        @Override
        public ListFlowStagesResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new ListFlowStagesResponse(input, extensionRegistry);
        }
      };
    }

    public static final class Builder extends GeneratedMessageV3.Builder<ListFlowStagesResponse.Builder> implements ListFlowStagesResponseOrBuilder {
      public int bitField0;
      public RepeatedFieldBuilderV3<AlertStage, AlertStage.Builder, AlertStageOrBuilder> flowStagesBuilder_;
      public List<AlertStage> flowStages = Collections.emptyList();

      public static final Descriptors.Descriptor getDescriptor() {
        return AlertFlowOuterClass.listFlowStagesResponseDescriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AlertFlowOuterClass.listFlowStagesResponseAccessorTable.ensureFieldAccessorsInitialized(ListFlowStagesResponse.class, ListFlowStagesResponse.Builder.class);
      }

      public Builder() {
        this.maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
          this.getFlowStagesFieldBuilder();
        }
      }

      @Override
      public ListFlowStagesResponse.Builder clear() {
        super.clear();
        if (this.flowStagesBuilder_ == null) {
          this.flowStages = Collections.emptyList();
          this.bitField0 &= -2;
        } else {
          this.flowStagesBuilder_.clear();
        }

        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return AlertFlowOuterClass.listFlowStagesResponseDescriptor;
      }

      @Override
      public ListFlowStagesResponse getDefaultInstanceForType() {
        return ListFlowStagesResponse.getDefaultInstance();
      }

      @Override
      public ListFlowStagesResponse build() {
        ListFlowStagesResponse result = this.buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      @Override
      public ListFlowStagesResponse buildPartial() {
        ListFlowStagesResponse result = new ListFlowStagesResponse(this);
        int from_bitField0_ = this.bitField0;
        if (this.flowStagesBuilder_ == null) {
          if ((from_bitField0_ & 1) != 0) {
            this.flowStages = Collections.unmodifiableList(this.flowStages);
            this.bitField0 &= -2;
          }

          result.flowStages = this.flowStages;
        } else {
          result.flowStages = this.flowStagesBuilder_.build();
        }

        this.onBuilt();
        return result;
      }

      @Override
      public ListFlowStagesResponse.Builder clone() {
        return super.clone();
      }

      @Override
      public ListFlowStagesResponse.Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public ListFlowStagesResponse.Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public ListFlowStagesResponse.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public ListFlowStagesResponse.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public ListFlowStagesResponse.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public final ListFlowStagesResponse.Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final ListFlowStagesResponse.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public ListFlowStagesResponse.Builder mergeFrom(Message other) {
        if (other instanceof ListFlowStagesResponse) {
          return this.mergeFrom((ListFlowStagesResponse) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public ListFlowStagesResponse.Builder mergeFrom(ListFlowStagesResponse other) {
        if (other == ListFlowStagesResponse.getDefaultInstance()) {
          return this;
        } else {
          if (this.flowStagesBuilder_ == null) {
            if (!other.flowStages.isEmpty()) {
              if (this.flowStages.isEmpty()) {
                this.flowStages = other.flowStages;
                this.bitField0 &= -2;
              } else {
                this.ensureFlowStagesIsMutable();
                this.flowStages.addAll(other.flowStages);
              }

              this.onChanged();
            }
          } else if (!other.flowStages.isEmpty()) {
            if (this.flowStagesBuilder_.isEmpty()) {
              this.flowStagesBuilder_.dispose();
              this.flowStagesBuilder_ = null;
              this.flowStages = other.flowStages;
              this.bitField0 &= -2;
              this.flowStagesBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getFlowStagesFieldBuilder() : null;
            } else {
              this.flowStagesBuilder_.addAllMessages(other.flowStages);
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
      public ListFlowStagesResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ListFlowStagesResponse parsedMessage = null;

        try {
          parsedMessage = ListFlowStagesResponse.parser().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ListFlowStagesResponse) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }
        }

        return this;
      }

      public final void ensureFlowStagesIsMutable() {
        if ((this.bitField0 & 1) == 0) {
          this.flowStages = new ArrayList<>(this.flowStages);
          this.bitField0 |= 1;
        }
      }

      @Override
      public List<AlertStage> getFlowStagesList() {
        return this.flowStagesBuilder_ == null ? Collections.unmodifiableList(this.flowStages) : this.flowStagesBuilder_.getMessageList();
      }

      @Override
      public int getFlowStagesCount() {
        return this.flowStagesBuilder_ == null ? this.flowStages.size() : this.flowStagesBuilder_.getCount();
      }

      @Override
      public AlertStage getFlowStages(int index) {
        return this.flowStagesBuilder_ == null ? this.flowStages.get(index) : this.flowStagesBuilder_.getMessage(index);
      }

      public ListFlowStagesResponse.Builder setFlowStages(int index, AlertStage value) {
        if (this.flowStagesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.ensureFlowStagesIsMutable();
          this.flowStages.set(index, value);
          this.onChanged();
        } else {
          this.flowStagesBuilder_.setMessage(index, value);
        }

        return this;
      }

      public ListFlowStagesResponse.Builder setFlowStages(int index, AlertStage.Builder builderForValue) {
        if (this.flowStagesBuilder_ == null) {
          this.ensureFlowStagesIsMutable();
          this.flowStages.set(index, builderForValue.build());
          this.onChanged();
        } else {
          this.flowStagesBuilder_.setMessage(index, builderForValue.build());
        }

        return this;
      }

      public ListFlowStagesResponse.Builder addFlowStages(AlertStage value) {
        if (this.flowStagesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.ensureFlowStagesIsMutable();
          this.flowStages.add(value);
          this.onChanged();
        } else {
          this.flowStagesBuilder_.addMessage(value);
        }

        return this;
      }

      public ListFlowStagesResponse.Builder addFlowStages(int index, AlertStage value) {
        if (this.flowStagesBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.ensureFlowStagesIsMutable();
          this.flowStages.add(index, value);
          this.onChanged();
        } else {
          this.flowStagesBuilder_.addMessage(index, value);
        }

        return this;
      }

      public ListFlowStagesResponse.Builder addFlowStages(AlertStage.Builder builderForValue) {
        if (this.flowStagesBuilder_ == null) {
          this.ensureFlowStagesIsMutable();
          this.flowStages.add(builderForValue.build());
          this.onChanged();
        } else {
          this.flowStagesBuilder_.addMessage(builderForValue.build());
        }

        return this;
      }

      public ListFlowStagesResponse.Builder addFlowStages(int index, AlertStage.Builder builderForValue) {
        if (this.flowStagesBuilder_ == null) {
          this.ensureFlowStagesIsMutable();
          this.flowStages.add(index, builderForValue.build());
          this.onChanged();
        } else {
          this.flowStagesBuilder_.addMessage(index, builderForValue.build());
        }

        return this;
      }

      public ListFlowStagesResponse.Builder addAllFlowStages(Iterable<? extends AlertStage> values) {
        if (this.flowStagesBuilder_ == null) {
          this.ensureFlowStagesIsMutable();
          AbstractMessageLite.Builder.addAll(values, this.flowStages);
          this.onChanged();
        } else {
          this.flowStagesBuilder_.addAllMessages(values);
        }

        return this;
      }

      public ListFlowStagesResponse.Builder clearFlowStages() {
        if (this.flowStagesBuilder_ == null) {
          this.flowStages = Collections.emptyList();
          this.bitField0 &= -2;
          this.onChanged();
        } else {
          this.flowStagesBuilder_.clear();
        }

        return this;
      }

      public ListFlowStagesResponse.Builder removeFlowStages(int index) {
        if (this.flowStagesBuilder_ == null) {
          this.ensureFlowStagesIsMutable();
          this.flowStages.remove(index);
          this.onChanged();
        } else {
          this.flowStagesBuilder_.remove(index);
        }

        return this;
      }

      public AlertStage.Builder getFlowStagesBuilder(int index) {
        return this.getFlowStagesFieldBuilder().getBuilder(index);
      }

      @Override
      public AlertStageOrBuilder getFlowStagesOrBuilder(int index) {
        return this.flowStagesBuilder_ == null ? this.flowStages.get(index) : this.flowStagesBuilder_.getMessageOrBuilder(index);
      }

      @Override
      public List<? extends AlertStageOrBuilder> getFlowStagesOrBuilderList() {
        return this.flowStagesBuilder_ != null ? this.flowStagesBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.flowStages);
      }

      public AlertStage.Builder addFlowStagesBuilder() {
        return this.getFlowStagesFieldBuilder().addBuilder(AlertStage.getDefaultInstance());
      }

      public AlertStage.Builder addFlowStagesBuilder(int index) {
        return this.getFlowStagesFieldBuilder().addBuilder(index, AlertStage.getDefaultInstance());
      }

      public List<AlertStage.Builder> getFlowStagesBuilderList() {
        return this.getFlowStagesFieldBuilder().getBuilderList();
      }

      public final RepeatedFieldBuilderV3<AlertStage, AlertStage.Builder, AlertStageOrBuilder> getFlowStagesFieldBuilder() {
        if (this.flowStagesBuilder_ == null) {
          this.flowStagesBuilder_ = new RepeatedFieldBuilderV3<>(this.flowStages, (this.bitField0 & 1) != 0, this.getParentForChildren(), this.isClean());
          this.flowStages = null;
        }

        return this.flowStagesBuilder_;
      }
    }
  }

  public static final class UpdateAlertStageRequest extends GeneratedMessageV3 implements UpdateAlertStageRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int NAME_FIELD_NUMBER = 1;
    public volatile Object name;
    public static final int QUESTION_ANSWER_FIELD_NUMBER = 2;
    public BiometricAlerts.QuestionAnswer questionAnswer;
    public static final int ALERT_ID_FIELD_NUMBER = 3;
    public Int64Value alertId;
    public byte memoizedIsInitialized;
    public static final UpdateAlertStageRequest defaultInstance;
    public static final Parser<UpdateAlertStageRequest> parser;

    public UpdateAlertStageRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.name = "";
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
        boolean done = false;

        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
              String s = input.readStringRequireUtf8();
              this.name = s;
              break;
            case 18: {
              BiometricAlerts.QuestionAnswer.Builder subBuilder = null;
              if (this.questionAnswer != null) {
                subBuilder = this.questionAnswer.toBuilder();
              }

              this.questionAnswer = input.readMessage(BiometricAlerts.QuestionAnswer.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.questionAnswer);
                this.questionAnswer = subBuilder.buildPartial();
              }
              break;
            }
            case 26: {
              Int64Value.Builder subBuilder = null;
              if (this.alertId != null) {
                subBuilder = this.alertId.toBuilder();
              }

              this.alertId = input.readMessage(Int64Value.parser(), extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(this.alertId);
                this.alertId = subBuilder.buildPartial();
              }
              break;
            }
            default:
              if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        this.makeExtensionsImmutable();
      }
    }

    public UpdateAlertStageRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    public UpdateAlertStageRequest() {
      this.memoizedIsInitialized = -1;
      this.name = "";
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new UpdateAlertStageRequest();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return AlertFlowOuterClass.updateAlertStageRequestDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AlertFlowOuterClass.updateAlertStageRequestAccessorTable.ensureFieldAccessorsInitialized(UpdateAlertStageRequest.class, Builder.class);
    }

    @Override
    public Parser<UpdateAlertStageRequest> getParserForType() {
      return parser;
    }

    @Override
    public String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.name = s;
        return s;
      }
    }

    @Override
    public ByteString getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.name = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public boolean hasQuestionAnswer() {
      return this.questionAnswer != null;
    }

    @Override
    public BiometricAlerts.QuestionAnswer getQuestionAnswer() {
      return this.questionAnswer == null ? BiometricAlerts.QuestionAnswer.getDefaultInstance() : this.questionAnswer;
    }

    @Override
    public BiometricAlerts.QuestionAnswerOrBuilder getQuestionAnswerOrBuilder() {
      return this.getQuestionAnswer();
    }

    @Override
    public boolean hasAlertId() {
      return this.alertId != null;
    }

    @Override
    public Int64Value getAlertId() {
      return this.alertId == null ? Int64Value.getDefaultInstance() : this.alertId;
    }

    @Override
    public Int64ValueOrBuilder getAlertIdOrBuilder() {
      return this.getAlertId();
    }

    @Override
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.getNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, this.name);
      }

      if (this.questionAnswer != null) {
        output.writeMessage(2, this.getQuestionAnswer());
      }

      if (this.alertId != null) {
        output.writeMessage(3, this.getAlertId());
      }

      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (!this.getNameBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(1, this.name);
        }

        if (this.questionAnswer != null) {
          size += CodedOutputStream.computeMessageSize(2, this.getQuestionAnswer());
        }

        if (this.alertId != null) {
          size += CodedOutputStream.computeMessageSize(3, this.getAlertId());
        }

        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof UpdateAlertStageRequest)) {
        return super.equals(obj);
      } else {
        UpdateAlertStageRequest other = (UpdateAlertStageRequest) obj;
        if (!this.getName().equals(other.getName())) {
          return false;
        } else if (this.hasQuestionAnswer() != other.hasQuestionAnswer()) {
          return false;
        } else if (this.hasQuestionAnswer() && !this.getQuestionAnswer().equals(other.getQuestionAnswer())) {
          return false;
        } else if (this.hasAlertId() != other.hasAlertId()) {
          return false;
        } else if (this.hasAlertId() && !this.getAlertId().equals(other.getAlertId())) {
          return false;
        } else {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    @Override
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        hash = 37 * hash + 1;
        hash = 53 * hash + this.getName().hashCode();
        if (this.hasQuestionAnswer()) {
          hash = 37 * hash + 2;
          hash = 53 * hash + this.getQuestionAnswer().hashCode();
        }

        if (this.hasAlertId()) {
          hash = 37 * hash + 3;
          hash = 53 * hash + this.getAlertId().hashCode();
        }

        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static UpdateAlertStageRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static UpdateAlertStageRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static UpdateAlertStageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static UpdateAlertStageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static UpdateAlertStageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static UpdateAlertStageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static UpdateAlertStageRequest parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static UpdateAlertStageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static UpdateAlertStageRequest parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
    }

    public static UpdateAlertStageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
    }

    public static UpdateAlertStageRequest parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static UpdateAlertStageRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static Builder newBuilder(UpdateAlertStageRequest prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public Builder toBuilder() {
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static UpdateAlertStageRequest getDefaultInstance() {
      return defaultInstance;
    }

    public static Parser<UpdateAlertStageRequest> parser() {
      return parser;
    }

    @Override
    public UpdateAlertStageRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    static {
      defaultInstance = new UpdateAlertStageRequest();
      parser = new AbstractParser<UpdateAlertStageRequest>() {
        @Override
        public UpdateAlertStageRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new UpdateAlertStageRequest(input, extensionRegistry);
        }
      };
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UpdateAlertStageRequestOrBuilder {
      public Object name = "";
      public BiometricAlerts.QuestionAnswer questionAnswer;
      public SingleFieldBuilderV3<BiometricAlerts.QuestionAnswer, BiometricAlerts.QuestionAnswer.Builder, BiometricAlerts.QuestionAnswerOrBuilder> questionAnswerBuilder_;
      public Int64Value alertId;
      public SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> alertIdBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
        return AlertFlowOuterClass.updateAlertStageRequestDescriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AlertFlowOuterClass.updateAlertStageRequestAccessorTable.ensureFieldAccessorsInitialized(UpdateAlertStageRequest.class, Builder.class);
      }

      public Builder() {
        this.maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        this.name = "";
        if (this.questionAnswerBuilder_ == null) {
          this.questionAnswer = null;
        } else {
          this.questionAnswer = null;
          this.questionAnswerBuilder_ = null;
        }

        if (this.alertIdBuilder_ == null) {
          this.alertId = null;
        } else {
          this.alertId = null;
          this.alertIdBuilder_ = null;
        }

        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return AlertFlowOuterClass.updateAlertStageRequestDescriptor;
      }

      @Override
      public UpdateAlertStageRequest getDefaultInstanceForType() {
        return UpdateAlertStageRequest.getDefaultInstance();
      }

      @Override
      public UpdateAlertStageRequest build() {
        UpdateAlertStageRequest result = this.buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      @Override
      public UpdateAlertStageRequest buildPartial() {
        UpdateAlertStageRequest result = new UpdateAlertStageRequest(this);
        result.name = this.name;
        if (this.questionAnswerBuilder_ == null) {
          result.questionAnswer = this.questionAnswer;
        } else {
          result.questionAnswer = this.questionAnswerBuilder_.build();
        }

        if (this.alertIdBuilder_ == null) {
          result.alertId = this.alertId;
        } else {
          result.alertId = this.alertIdBuilder_.build();
        }

        this.onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof UpdateAlertStageRequest) {
          return this.mergeFrom((UpdateAlertStageRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(UpdateAlertStageRequest other) {
        if (other == UpdateAlertStageRequest.getDefaultInstance()) {
          return this;
        } else {
          if (!other.getName().isEmpty()) {
            this.name = other.name;
            this.onChanged();
          }

          if (other.hasQuestionAnswer()) {
            this.mergeQuestionAnswer(other.getQuestionAnswer());
          }

          if (other.hasAlertId()) {
            this.mergeAlertId(other.getAlertId());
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
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        UpdateAlertStageRequest parsedMessage = null;

        try {
          parsedMessage = UpdateAlertStageRequest.parser().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (UpdateAlertStageRequest) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }
        }

        return this;
      }

      @Override
      public String getName() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          this.name = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          this.name = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setName(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.name = value;
          this.onChanged();
          return this;
        }
      }

      public Builder clearName() {
        this.name = UpdateAlertStageRequest.getDefaultInstance().getName();
        this.onChanged();
        return this;
      }

      public Builder setNameBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          checkByteStringIsUtf8(value);
          this.name = value;
          this.onChanged();
          return this;
        }
      }

      @Override
      public boolean hasQuestionAnswer() {
        return this.questionAnswerBuilder_ != null || this.questionAnswer != null;
      }

      @Override
      public BiometricAlerts.QuestionAnswer getQuestionAnswer() {
        if (this.questionAnswerBuilder_ == null) {
          return this.questionAnswer == null ? BiometricAlerts.QuestionAnswer.getDefaultInstance() : this.questionAnswer;
        } else {
          return this.questionAnswerBuilder_.getMessage();
        }
      }

      public Builder setQuestionAnswer(BiometricAlerts.QuestionAnswer value) {
        if (this.questionAnswerBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.questionAnswer = value;
          this.onChanged();
        } else {
          this.questionAnswerBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setQuestionAnswer(BiometricAlerts.QuestionAnswer.Builder builderForValue) {
        if (this.questionAnswerBuilder_ == null) {
          this.questionAnswer = builderForValue.build();
          this.onChanged();
        } else {
          this.questionAnswerBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeQuestionAnswer(BiometricAlerts.QuestionAnswer value) {
        if (this.questionAnswerBuilder_ == null) {
          if (this.questionAnswer != null) {
            this.questionAnswer = BiometricAlerts.QuestionAnswer.newBuilder(this.questionAnswer).mergeFrom(value).buildPartial();
          } else {
            this.questionAnswer = value;
          }

          this.onChanged();
        } else {
          this.questionAnswerBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearQuestionAnswer() {
        if (this.questionAnswerBuilder_ == null) {
          this.questionAnswer = null;
          this.onChanged();
        } else {
          this.questionAnswer = null;
          this.questionAnswerBuilder_ = null;
        }

        return this;
      }

      public BiometricAlerts.QuestionAnswer.Builder getQuestionAnswerBuilder() {
        this.onChanged();
        return this.getQuestionAnswerFieldBuilder().getBuilder();
      }

      @Override
      public BiometricAlerts.QuestionAnswerOrBuilder getQuestionAnswerOrBuilder() {
        return this.questionAnswerBuilder_ != null ? this.questionAnswerBuilder_.getMessageOrBuilder() : (this.questionAnswer == null ? BiometricAlerts.QuestionAnswer.getDefaultInstance() : this.questionAnswer);
      }

      public final SingleFieldBuilderV3<BiometricAlerts.QuestionAnswer, BiometricAlerts.QuestionAnswer.Builder, BiometricAlerts.QuestionAnswerOrBuilder> getQuestionAnswerFieldBuilder() {
        if (this.questionAnswerBuilder_ == null) {
          this.questionAnswerBuilder_ = new SingleFieldBuilderV3<>(this.getQuestionAnswer(), this.getParentForChildren(), this.isClean());
          this.questionAnswer = null;
        }

        return this.questionAnswerBuilder_;
      }

      @Override
      public boolean hasAlertId() {
        return this.alertIdBuilder_ != null || this.alertId != null;
      }

      @Override
      public Int64Value getAlertId() {
        if (this.alertIdBuilder_ == null) {
          return this.alertId == null ? Int64Value.getDefaultInstance() : this.alertId;
        } else {
          return this.alertIdBuilder_.getMessage();
        }
      }

      public Builder setAlertId(Int64Value value) {
        if (this.alertIdBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }

          this.alertId = value;
          this.onChanged();
        } else {
          this.alertIdBuilder_.setMessage(value);
        }

        return this;
      }

      public Builder setAlertId(Int64Value.Builder builderForValue) {
        if (this.alertIdBuilder_ == null) {
          this.alertId = builderForValue.build();
          this.onChanged();
        } else {
          this.alertIdBuilder_.setMessage(builderForValue.build());
        }

        return this;
      }

      public Builder mergeAlertId(Int64Value value) {
        if (this.alertIdBuilder_ == null) {
          if (this.alertId != null) {
            this.alertId = Int64Value.newBuilder(this.alertId).mergeFrom(value).buildPartial();
          } else {
            this.alertId = value;
          }

          this.onChanged();
        } else {
          this.alertIdBuilder_.mergeFrom(value);
        }

        return this;
      }

      public Builder clearAlertId() {
        if (this.alertIdBuilder_ == null) {
          this.alertId = null;
          this.onChanged();
        } else {
          this.alertId = null;
          this.alertIdBuilder_ = null;
        }

        return this;
      }

      public Int64Value.Builder getAlertIdBuilder() {
        this.onChanged();
        return this.getAlertIdFieldBuilder().getBuilder();
      }

      @Override
      public Int64ValueOrBuilder getAlertIdOrBuilder() {
        return this.alertIdBuilder_ != null ? this.alertIdBuilder_.getMessageOrBuilder() : (this.alertId == null ? Int64Value.getDefaultInstance() : this.alertId);
      }

      public final SingleFieldBuilderV3<Int64Value, Int64Value.Builder, Int64ValueOrBuilder> getAlertIdFieldBuilder() {
        if (this.alertIdBuilder_ == null) {
          this.alertIdBuilder_ = new SingleFieldBuilderV3<>(this.getAlertId(), this.getParentForChildren(), this.isClean());
          this.alertId = null;
        }

        return this.alertIdBuilder_;
      }
    }
  }

  public static final class ListFlowStagesRequest extends GeneratedMessageV3 implements ListFlowStagesRequestOrBuilder {
    private static final long serialVersionUID = 0L;
    public static final int NAME_FIELD_NUMBER = 1;
    public volatile Object name;
    public static final int FLOW_TYPES_FIELD_NUMBER = 2;
    public List<Integer> flowTypesValues;
    public static final Internal.ListAdapter.Converter<Integer, BiometricAlerts.AlertType.Values> flowTypesConverter = new Internal.ListAdapter.Converter<Integer, BiometricAlerts.AlertType.Values>() {
      @Override
      public BiometricAlerts.AlertType.Values convert(Integer from) {
        BiometricAlerts.AlertType.Values result = BiometricAlerts.AlertType.Values.valueOf(from.intValue());
        return result == null ? BiometricAlerts.AlertType.Values.UNRECOGNIZED : result;
      }
    };
    public int flowTypesSerializedSize;
    public byte memoizedIsInitialized;
    public static final ListFlowStagesRequest defaultInstance;
    public static final Parser<ListFlowStagesRequest> parser;

    public ListFlowStagesRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.name = "";
      this.flowTypesValues = Collections.emptyList();
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

      try {
        boolean done = false;

        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              String s = input.readStringRequireUtf8();
              this.name = s;
              break;
            }
            case 16: {
              int rawValue = input.readEnum();
              if ((mutable_bitField0_ & 1) == 0) {
                this.flowTypesValues = new ArrayList<>();
                mutable_bitField0_ |= 1;
              }

              this.flowTypesValues.add(rawValue);
              break;
            }
            case 18: {
              int limit = input.pushLimit(input.readRawVarint32());

              while (input.getBytesUntilLimit() > 0) {
                int rawValue = input.readEnum();
                if ((mutable_bitField0_ & 1) == 0) {
                  this.flowTypesValues = new ArrayList<>();
                  mutable_bitField0_ |= 1;
                }

                this.flowTypesValues.add(rawValue);
              }

              input.popLimit(limit);
              break;
            }
            default:
              if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                done = true;
              }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      } finally {
        if ((mutable_bitField0_ & 1) != 0) {
          this.flowTypesValues = Collections.unmodifiableList(this.flowTypesValues);
        }

        this.unknownFields = unknownFields.build();
        this.makeExtensionsImmutable();
      }
    }

    public ListFlowStagesRequest(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
    }

    public ListFlowStagesRequest() {
      this.memoizedIsInitialized = -1;
      this.name = "";
      this.flowTypesValues = Collections.emptyList();
    }

    @Override
    public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ListFlowStagesRequest();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return AlertFlowOuterClass.listFlowStagesRequestDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AlertFlowOuterClass.listFlowStagesRequestAccessorTable.ensureFieldAccessorsInitialized(ListFlowStagesRequest.class, Builder.class);
    }

    @Override
    public Parser<ListFlowStagesRequest> getParserForType() {
      return parser;
    }

    @Override
    public String getName() {
      Object ref = this.name;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        this.name = s;
        return s;
      }
    }

    @Override
    public ByteString getNameBytes() {
      Object ref = this.name;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.name = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    @Override
    public List<BiometricAlerts.AlertType.Values> getFlowTypesList() {
      return new Internal.ListAdapter<>(this.flowTypesValues, flowTypesConverter);
    }

    @Override
    public int getFlowTypesCount() {
      return this.flowTypesValues.size();
    }

    @Override
    public BiometricAlerts.AlertType.Values getFlowTypes(int index) {
      return flowTypesConverter.convert(this.flowTypesValues.get(index));
    }

    @Override
    public List<Integer> getFlowTypesValueList() {
      return this.flowTypesValues;
    }

    @Override
    public int getFlowTypesValue(int index) {
      return this.flowTypesValues.get(index);
    }

    @Override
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
      this.getSerializedSize();
      if (!this.getNameBytes().isEmpty()) {
        GeneratedMessageV3.writeString(output, 1, this.name);
      }

      if (this.getFlowTypesList().size() > 0) {
        output.writeUInt32NoTag(18);
        output.writeUInt32NoTag(this.flowTypesSerializedSize);
      }

      for (int i = 0; i < this.flowTypesValues.size(); ++i) {
        output.writeEnumNoTag(this.flowTypesValues.get(i));
      }

      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
        return size;
      } else {
        size = 0;
        if (!this.getNameBytes().isEmpty()) {
          size += GeneratedMessageV3.computeStringSize(1, this.name);
        }

        int dataSize = 0;

        for (int i = 0; i < this.flowTypesValues.size(); ++i) {
          dataSize += CodedOutputStream.computeEnumSizeNoTag(this.flowTypesValues.get(i));
        }

        size += dataSize;
        if (!this.getFlowTypesList().isEmpty()) {
          size += 1;
          size += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
        }

        this.flowTypesSerializedSize = dataSize;
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
      }
    }

    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      } else if (!(obj instanceof ListFlowStagesRequest)) {
        return super.equals(obj);
      } else {
        ListFlowStagesRequest other = (ListFlowStagesRequest) obj;
        if (!this.getName().equals(other.getName())) {
          return false;
        } else if (!this.flowTypesValues.equals(other.flowTypesValues)) {
          return false;
        } else {
          return this.unknownFields.equals(other.unknownFields);
        }
      }
    }

    @Override
    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      } else {
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        hash = 37 * hash + 1;
        hash = 53 * hash + this.getName().hashCode();
        if (this.getFlowTypesCount() > 0) {
          hash = 37 * hash + 2;
          hash = 53 * hash + this.flowTypesValues.hashCode();
        }

        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
      }
    }

    public static ListFlowStagesRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static ListFlowStagesRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static ListFlowStagesRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static ListFlowStagesRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static ListFlowStagesRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parser.parseFrom(data);
    }

    public static ListFlowStagesRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parser.parseFrom(data, extensionRegistry);
    }

    public static ListFlowStagesRequest parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static ListFlowStagesRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static ListFlowStagesRequest parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input);
    }

    public static ListFlowStagesRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(parser, input, extensionRegistry);
    }

    public static ListFlowStagesRequest parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input);
    }

    public static ListFlowStagesRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(parser, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static Builder newBuilder(ListFlowStagesRequest prototype) {
      return defaultInstance.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public Builder toBuilder() {
      return this == defaultInstance ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    public static ListFlowStagesRequest getDefaultInstance() {
      return defaultInstance;
    }

    public static Parser<ListFlowStagesRequest> parser() {
      return parser;
    }

    @Override
    public ListFlowStagesRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    static {
      defaultInstance = new ListFlowStagesRequest();
      parser = new AbstractParser<ListFlowStagesRequest>() {
        @Override
        public ListFlowStagesRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
          return new ListFlowStagesRequest(input, extensionRegistry);
        }
      };
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ListFlowStagesRequestOrBuilder {
      public int bitField0;
      public Object name = "";
      public List<Integer> flowTypesValues = Collections.emptyList();

      public static final Descriptors.Descriptor getDescriptor() {
        return AlertFlowOuterClass.listFlowStagesRequestDescriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AlertFlowOuterClass.listFlowStagesRequestAccessorTable.ensureFieldAccessorsInitialized(ListFlowStagesRequest.class, Builder.class);
      }

      public Builder() {
        this.maybeForceBuilderInitialization();
      }

      public Builder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        this.maybeForceBuilderInitialization();
      }

      public final void maybeForceBuilderInitialization() {
        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        }
      }

      @Override
      public Builder clear() {
        super.clear();
        this.name = "";
        this.flowTypesValues = Collections.emptyList();
        this.bitField0 &= -2;
        return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return AlertFlowOuterClass.listFlowStagesRequestDescriptor;
      }

      @Override
      public ListFlowStagesRequest getDefaultInstanceForType() {
        return ListFlowStagesRequest.getDefaultInstance();
      }

      @Override
      public ListFlowStagesRequest build() {
        ListFlowStagesRequest result = this.buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        } else {
          return result;
        }
      }

      @Override
      public ListFlowStagesRequest buildPartial() {
        ListFlowStagesRequest result = new ListFlowStagesRequest(this);
        result.name = this.name;
        if ((this.bitField0 & 1) != 0) {
          this.flowTypesValues = Collections.unmodifiableList(this.flowTypesValues);
          this.bitField0 &= -2;
        }

        result.flowTypesValues = this.flowTypesValues;
        this.onBuilt();
        return result;
      }

      @Override
      public Builder clone() {
        return super.clone();
      }

      @Override
      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
        return super.setField(field, value);
      }

      @Override
      public Builder clearField(Descriptors.FieldDescriptor field) {
        return super.clearField(field);
      }

      @Override
      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
        return super.clearOneof(oneof);
      }

      @Override
      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
        return super.setRepeatedField(field, index, value);
      }

      @Override
      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
        return super.addRepeatedField(field, value);
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
        return super.setUnknownFields(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
        return super.mergeUnknownFields(unknownFields);
      }

      @Override
      public Builder mergeFrom(Message other) {
        if (other instanceof ListFlowStagesRequest) {
          return this.mergeFrom((ListFlowStagesRequest) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ListFlowStagesRequest other) {
        if (other == ListFlowStagesRequest.getDefaultInstance()) {
          return this;
        } else {
          if (!other.getName().isEmpty()) {
            this.name = other.name;
            this.onChanged();
          }

          if (!other.flowTypesValues.isEmpty()) {
            if (this.flowTypesValues.isEmpty()) {
              this.flowTypesValues = other.flowTypesValues;
              this.bitField0 &= -2;
            } else {
              this.ensureFlowTypesValuesIsMutable();
              this.flowTypesValues.addAll(other.flowTypesValues);
            }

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
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        ListFlowStagesRequest parsedMessage = null;

        try {
          parsedMessage = ListFlowStagesRequest.parser().parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ListFlowStagesRequest) e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            this.mergeFrom(parsedMessage);
          }
        }

        return this;
      }

      @Override
      public String getName() {
        Object ref = this.name;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          this.name = s;
          return s;
        } else {
          return (String) ref;
        }
      }

      @Override
      public ByteString getNameBytes() {
        Object ref = this.name;
        if (ref instanceof String) {
          ByteString b = ByteString.copyFromUtf8((String) ref);
          this.name = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public Builder setName(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.name = value;
          this.onChanged();
          return this;
        }
      }

      public Builder clearName() {
        this.name = ListFlowStagesRequest.getDefaultInstance().getName();
        this.onChanged();
        return this;
      }

      public Builder setNameBytes(ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          checkByteStringIsUtf8(value);
          this.name = value;
          this.onChanged();
          return this;
        }
      }

      public final void ensureFlowTypesValuesIsMutable() {
        if ((this.bitField0 & 1) == 0) {
          this.flowTypesValues = new ArrayList<>(this.flowTypesValues);
          this.bitField0 |= 1;
        }
      }

      @Override
      public List<BiometricAlerts.AlertType.Values> getFlowTypesList() {
        return new Internal.ListAdapter<>(this.flowTypesValues, ListFlowStagesRequest.flowTypesConverter);
      }

      @Override
      public int getFlowTypesCount() {
        return this.flowTypesValues.size();
      }

      @Override
      public BiometricAlerts.AlertType.Values getFlowTypes(int index) {
        return ListFlowStagesRequest.flowTypesConverter.convert(this.flowTypesValues.get(index));
      }

      public Builder setFlowTypes(int index, BiometricAlerts.AlertType.Values value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.ensureFlowTypesValuesIsMutable();
          this.flowTypesValues.set(index, value.getNumber());
          this.onChanged();
          return this;
        }
      }

      public Builder addFlowTypes(BiometricAlerts.AlertType.Values value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.ensureFlowTypesValuesIsMutable();
          this.flowTypesValues.add(value.getNumber());
          this.onChanged();
          return this;
        }
      }

      public Builder addAllFlowTypes(Iterable<? extends BiometricAlerts.AlertType.Values> values) {
        this.ensureFlowTypesValuesIsMutable();

        for (BiometricAlerts.AlertType.Values value : values) {
          this.flowTypesValues.add(value.getNumber());
        }

        this.onChanged();
        return this;
      }

      public Builder clearFlowTypes() {
        this.flowTypesValues = Collections.emptyList();
        this.bitField0 &= -2;
        this.onChanged();
        return this;
      }

      @Override
      public List<Integer> getFlowTypesValueList() {
        return Collections.unmodifiableList(this.flowTypesValues);
      }

      @Override
      public int getFlowTypesValue(int index) {
        return this.flowTypesValues.get(index);
      }

      public Builder setFlowTypesValue(int index, int value) {
        this.ensureFlowTypesValuesIsMutable();
        this.flowTypesValues.set(index, value);
        this.onChanged();
        return this;
      }

      public Builder addFlowTypesValue(int value) {
        this.ensureFlowTypesValuesIsMutable();
        this.flowTypesValues.add(value);
        this.onChanged();
        return this;
      }

      public Builder addAllFlowTypesValue(Iterable<Integer> values) {
        this.ensureFlowTypesValuesIsMutable();

        for (Integer boxed : values) {
          int value = boxed;
          this.flowTypesValues.add(value);
        }

        this.onChanged();
        return this;
      }
    }
  }
}
