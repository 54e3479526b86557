/*
 * Defines both sides of a food-log remote service over gRPC. It provides lazily built method
 * descriptors, an abstract server base whose methods answer UNIMPLEMENTED until overridden, three
 * client stubs (callback, blocking and ListenableFuture) and a dispatcher that routes incoming
 * calls by integer id. A client stub asks its channel for a call using one of the static
 * descriptors, whose protobuf marshallers turn messages into bytes and back. On the server,
 * bindService pairs the same descriptors with MethodHandlers objects whose ids select the
 * overriding implementation method. Every descriptor, and the service descriptor that lists them,
 * is cached in a static volatile field and built at most once under the class lock, so clients and
 * servers in one class loader share the same instances.
 */
package com.velvevia.protobuf.grpc.external.food;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncClientStreamingCall;
import static io.grpc.stub.ClientCalls.asyncServerStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingServerStreamingCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncClientStreamingCall;
import static io.grpc.stub.ServerCalls.asyncServerStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

/**
 * This gRPC Service can be used to interact with FoodLogs
 */
public final class FoodLogServiceGrpc {

  /**
   * Package-qualified service name. Each full method name is this value, a slash and the method
   * name, and the same string is used by both stubs and server registration, so a client and
   * server whose copies differ will not find each other's methods.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.food.FoodLogService";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getCreateFoodLogMethod;

  /**
   * Descriptor getter for the client-streaming create call: the client sends any number of
   * CreateFoodLogRequest messages and gets one FoodLog back after it completes its side. The
   * annotation repeats the name, message types and call kind for tools that read annotations, so
   * it must be kept in step with the builder settings below.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateFoodLog",
      requestType = com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.food.Food.FoodLog.class,
      methodType = io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getCreateFoodLogMethod() {
    // The volatile field is copied into this local so the fast path reads it once and the method
    // returns the local rather than rereading the shared field.
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequest, com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getCreateFoodLogMethod;
    // First check without the lock; once the descriptor exists every caller returns from here and
    // never contends for the class monitor.
    if ((getCreateFoodLogMethod = FoodLogServiceGrpc.getCreateFoodLogMethod) == null) {
      // Locks the class object, the same monitor used by every other descriptor getter and by
      // getServiceDescriptor, so racing first callers cannot build two different descriptors. The
      // monitor is re-entrant, which lets getServiceDescriptor call this getter while already
      // holding it.
      synchronized (FoodLogServiceGrpc.class) {
        // Second check under the lock: a thread that waited while another thread built the
        // descriptor sees the now non-null field and reuses that instance instead of replacing it
        // with a second one.
        if ((getCreateFoodLogMethod = FoodLogServiceGrpc.getCreateFoodLogMethod) == null) {
          // Builds the descriptor and stores it in the field and the local in one statement; the
          // volatile write publishes a fully built object. The marshallers take a message default
          // instance as the prototype they parse incoming bytes into, and the schema supplier
          // gives protobuf reflection access to this method by its short name.
          FoodLogServiceGrpc.getCreateFoodLogMethod = getCreateFoodLogMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequest, com.velvevia.protobuf.grpc.external.food.Food.FoodLog>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.CLIENT_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateFoodLog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.FoodLog.getDefaultInstance()))
              .setSchemaDescriptor(new FoodLogServiceMethodDescriptorSupplier("CreateFoodLog"))
              .build();
        }
      }
    }
    // Every call after the first returns this same object, so the identity of the descriptor seen
    // by stubs, bindService and the service descriptor is the same.
    return getCreateFoodLogMethod;
  }

  /**
   * Cache for the unary create descriptor; null until its getter first runs, then fixed for the
   * life of the class.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getCreateFoodLogNonStreamingMethod;

  /**
   * Descriptor for the single-message create call: one CreateFoodLogRequestNonStreaming in, one
   * FoodLog out. Its request type differs from the element type of the streaming create call, so
   * the two methods use different request marshallers even though both answer with a FoodLog.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "CreateFoodLogNonStreaming",
      requestType = com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming.class,
      responseType = com.velvevia.protobuf.grpc.external.food.Food.FoodLog.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getCreateFoodLogNonStreamingMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming, com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getCreateFoodLogNonStreamingMethod;
    // Same unlocked fast-path check as the streaming create getter; the double check keeps the
    // common path free of locking.
    if ((getCreateFoodLogNonStreamingMethod = FoodLogServiceGrpc.getCreateFoodLogNonStreamingMethod) == null) {
      synchronized (FoodLogServiceGrpc.class) {
        if ((getCreateFoodLogNonStreamingMethod = FoodLogServiceGrpc.getCreateFoodLogNonStreamingMethod) == null) {
          // Marshallers come from the non-streaming request's default instance, so bytes sent to
          // this method are parsed as that request type and never as CreateFoodLogRequest.
          FoodLogServiceGrpc.getCreateFoodLogNonStreamingMethod = getCreateFoodLogNonStreamingMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming, com.velvevia.protobuf.grpc.external.food.Food.FoodLog>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "CreateFoodLogNonStreaming"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.FoodLog.getDefaultInstance()))
              .setSchemaDescriptor(new FoodLogServiceMethodDescriptorSupplier("CreateFoodLogNonStreaming"))
              .build();
        }
      }
    }
    // Returns the shared instance that the stubs and bindService compare by identity.
    return getCreateFoodLogNonStreamingMethod;
  }

  /**
   * Cache for the history descriptor, the only server-streaming method in this service.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getGetFoodLogHistoryMethod;

  /**
   * Descriptor for the history call: one GetFoodLogHistoryRequest in, zero or more FoodLog
   * messages out, ended by a status. The blocking stub exposes this stream as an Iterator, while
   * the future stub has no method for it because a future holds only one value.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetFoodLogHistory",
      requestType = com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.food.Food.FoodLog.class,
      methodType = io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getGetFoodLogHistoryMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest, com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getGetFoodLogHistoryMethod;
    if ((getGetFoodLogHistoryMethod = FoodLogServiceGrpc.getGetFoodLogHistoryMethod) == null) {
      synchronized (FoodLogServiceGrpc.class) {
        if ((getGetFoodLogHistoryMethod = FoodLogServiceGrpc.getGetFoodLogHistoryMethod) == null) {
          // The SERVER_STREAMING type set here must agree with asyncServerStreamingCall in
          // bindService and with the server-streaming helpers the stubs call; a mismatch would
          // make client and server disagree on how many responses to expect.
          FoodLogServiceGrpc.getGetFoodLogHistoryMethod = getGetFoodLogHistoryMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest, com.velvevia.protobuf.grpc.external.food.Food.FoodLog>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.SERVER_STREAMING)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetFoodLogHistory"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.FoodLog.getDefaultInstance()))
              .setSchemaDescriptor(new FoodLogServiceMethodDescriptorSupplier("GetFoodLogHistory"))
              .build();
        }
      }
    }
    // Returns the cached server-streaming descriptor.
    return getGetFoodLogHistoryMethod;
  }

  /**
   * Cache for the array variant of the history call; it shares its request type with the streaming
   * history method but not its response type.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLogs> getGetFoodLogHistoryAsArrayMethod;

  /**
   * Descriptor for the unary history call: the same GetFoodLogHistoryRequest as the streaming
   * variant, but one FoodLogs message carrying all entries, so the caller receives the whole
   * result at once or not at all.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetFoodLogHistoryAsArray",
      requestType = com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.food.Food.FoodLogs.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLogs> getGetFoodLogHistoryAsArrayMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest, com.velvevia.protobuf.grpc.external.food.Food.FoodLogs> getGetFoodLogHistoryAsArrayMethod;
    if ((getGetFoodLogHistoryAsArrayMethod = FoodLogServiceGrpc.getGetFoodLogHistoryAsArrayMethod) == null) {
      synchronized (FoodLogServiceGrpc.class) {
        if ((getGetFoodLogHistoryAsArrayMethod = FoodLogServiceGrpc.getGetFoodLogHistoryAsArrayMethod) == null) {
          // Apart from name and call type, the FoodLogs response marshaller is the only setting
          // that separates this descriptor from the streaming history one.
          FoodLogServiceGrpc.getGetFoodLogHistoryAsArrayMethod = getGetFoodLogHistoryAsArrayMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest, com.velvevia.protobuf.grpc.external.food.Food.FoodLogs>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetFoodLogHistoryAsArray"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.FoodLogs.getDefaultInstance()))
              .setSchemaDescriptor(new FoodLogServiceMethodDescriptorSupplier("GetFoodLogHistoryAsArray"))
              .build();
        }
      }
    }
    // Returns the cached array-history descriptor.
    return getGetFoodLogHistoryAsArrayMethod;
  }

  /**
   * Cache for the update descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getUpdateFoodLogMethod;

  /**
   * Descriptor for the unary update call, which takes an UpdateFoodLogRequest and answers with a
   * FoodLog message.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UpdateFoodLog",
      requestType = com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.food.Food.FoodLog.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getUpdateFoodLogMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest, com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getUpdateFoodLogMethod;
    if ((getUpdateFoodLogMethod = FoodLogServiceGrpc.getUpdateFoodLogMethod) == null) {
      synchronized (FoodLogServiceGrpc.class) {
        if ((getUpdateFoodLogMethod = FoodLogServiceGrpc.getUpdateFoodLogMethod) == null) {
          // Built with the same lazy, once-only pattern; the response marshaller parses the reply
          // as a FoodLog.
          FoodLogServiceGrpc.getUpdateFoodLogMethod = getUpdateFoodLogMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest, com.velvevia.protobuf.grpc.external.food.Food.FoodLog>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateFoodLog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.FoodLog.getDefaultInstance()))
              .setSchemaDescriptor(new FoodLogServiceMethodDescriptorSupplier("UpdateFoodLog"))
              .build();
        }
      }
    }
    // Returns the cached update descriptor.
    return getUpdateFoodLogMethod;
  }

  /**
   * Cache for the delete descriptor, whose response is the protobuf Empty message.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest,
      com.google.protobuf.Empty> getDeleteFoodLogMethod;

  /**
   * Descriptor for the unary delete call. Empty has no fields, so the caller learns only whether
   * the call ended with an OK or an error status.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DeleteFoodLog",
      requestType = com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest,
      com.google.protobuf.Empty> getDeleteFoodLogMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest, com.google.protobuf.Empty> getDeleteFoodLogMethod;
    if ((getDeleteFoodLogMethod = FoodLogServiceGrpc.getDeleteFoodLogMethod) == null) {
      synchronized (FoodLogServiceGrpc.class) {
        if ((getDeleteFoodLogMethod = FoodLogServiceGrpc.getDeleteFoodLogMethod) == null) {
          // Uses Empty's default instance as the response prototype; the server still has to send
          // one Empty message before completing, because a unary call expects exactly one
          // response.
          FoodLogServiceGrpc.getDeleteFoodLogMethod = getDeleteFoodLogMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "DeleteFoodLog"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new FoodLogServiceMethodDescriptorSupplier("DeleteFoodLog"))
              .build();
        }
      }
    }
    // Returns the cached delete descriptor.
    return getDeleteFoodLogMethod;
  }

  /**
   * Cache for the external user id descriptor; its response type is a UserId message from a
   * separate common package rather than from Food.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest,
      com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId> getGetExternalUserIdMethod;

  /**
   * Descriptor for the unary call that takes a GetExternalUserIdRequest and answers with a UserId
   * message.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetExternalUserId",
      requestType = com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest.class,
      responseType = com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest,
      com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId> getGetExternalUserIdMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest, com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId> getGetExternalUserIdMethod;
    if ((getGetExternalUserIdMethod = FoodLogServiceGrpc.getGetExternalUserIdMethod) == null) {
      synchronized (FoodLogServiceGrpc.class) {
        if ((getGetExternalUserIdMethod = FoodLogServiceGrpc.getGetExternalUserIdMethod) == null) {
          // The response marshaller is built from UserIdOuterClass.UserId, so this method's
          // replies are parsed with that class's schema.
          FoodLogServiceGrpc.getGetExternalUserIdMethod = getGetExternalUserIdMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest, com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetExternalUserId"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId.getDefaultInstance()))
              .setSchemaDescriptor(new FoodLogServiceMethodDescriptorSupplier("GetExternalUserId"))
              .build();
        }
      }
    }
    // Returns the cached external user id descriptor.
    return getGetExternalUserIdMethod;
  }

  /**
   * Cache for the recent-foods descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest,
      com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse> getListRecentFoodsMethod;

  /**
   * Descriptor for the unary call that takes a ListRecentFoodsRequest and answers with one
   * ListRecentFoodsResponse.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListRecentFoods",
      requestType = com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest,
      com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse> getListRecentFoodsMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest, com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse> getListRecentFoodsMethod;
    if ((getListRecentFoodsMethod = FoodLogServiceGrpc.getListRecentFoodsMethod) == null) {
      synchronized (FoodLogServiceGrpc.class) {
        if ((getListRecentFoodsMethod = FoodLogServiceGrpc.getListRecentFoodsMethod) == null) {
          // Built with the same once-only pattern and its own request and response marshallers.
          FoodLogServiceGrpc.getListRecentFoodsMethod = getListRecentFoodsMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest, com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "ListRecentFoods"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FoodLogServiceMethodDescriptorSupplier("ListRecentFoods"))
              .build();
        }
      }
    }
    // Returns the cached recent-foods descriptor.
    return getListRecentFoodsMethod;
  }

  /**
   * Cache for the lookup-by-id descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getGetFoodLogByIdMethod;

  /**
   * Descriptor for the unary call that takes a GetFoodLogByIdRequest and answers with a single
   * FoodLog.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetFoodLogById",
      requestType = com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.food.Food.FoodLog.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getGetFoodLogByIdMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest, com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getGetFoodLogByIdMethod;
    if ((getGetFoodLogByIdMethod = FoodLogServiceGrpc.getGetFoodLogByIdMethod) == null) {
      synchronized (FoodLogServiceGrpc.class) {
        if ((getGetFoodLogByIdMethod = FoodLogServiceGrpc.getGetFoodLogByIdMethod) == null) {
          // Shares the FoodLog response marshaller type with the create and update calls, so all
          // of them return the same message type.
          FoodLogServiceGrpc.getGetFoodLogByIdMethod = getGetFoodLogByIdMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest, com.velvevia.protobuf.grpc.external.food.Food.FoodLog>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetFoodLogById"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.FoodLog.getDefaultInstance()))
              .setSchemaDescriptor(new FoodLogServiceMethodDescriptorSupplier("GetFoodLogById"))
              .build();
        }
      }
    }
    // Returns the cached lookup-by-id descriptor.
    return getGetFoodLogByIdMethod;
  }

  /**
   * Cache for the focus-setup view status update descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus> getUpdateFocusSetupViewStatusMethod;

  /**
   * Descriptor for the unary call that takes an UpdateFocusSetupViewStatusRequest and answers with
   * a FocusSetupViewStatus message.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "UpdateFocusSetupViewStatus",
      requestType = com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus> getUpdateFocusSetupViewStatusMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest, com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus> getUpdateFocusSetupViewStatusMethod;
    if ((getUpdateFocusSetupViewStatusMethod = FoodLogServiceGrpc.getUpdateFocusSetupViewStatusMethod) == null) {
      synchronized (FoodLogServiceGrpc.class) {
        if ((getUpdateFocusSetupViewStatusMethod = FoodLogServiceGrpc.getUpdateFocusSetupViewStatusMethod) == null) {
          // Built once under the class lock like the others; the short name passed to the schema
          // supplier must match the method name in the proto service for reflection lookups to
          // succeed.
          FoodLogServiceGrpc.getUpdateFocusSetupViewStatusMethod = getUpdateFocusSetupViewStatusMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest, com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "UpdateFocusSetupViewStatus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus.getDefaultInstance()))
              .setSchemaDescriptor(new FoodLogServiceMethodDescriptorSupplier("UpdateFocusSetupViewStatus"))
              .build();
        }
      }
    }
    // Returns the cached status-update descriptor.
    return getUpdateFocusSetupViewStatusMethod;
  }

  /**
   * Cache for the focus-setup visibility descriptor, the last of the eleven method descriptors.
   */
  public static volatile io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility> getGetFocusSetupVisibilityMethod;

  /**
   * Descriptor for the unary call that takes a GetFocusSetupVisibilityRequest and answers with a
   * FocusSetupVisibility message.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetFocusSetupVisibility",
      requestType = com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest.class,
      responseType = com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest,
      com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility> getGetFocusSetupVisibilityMethod() {
    io.grpc.MethodDescriptor<com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest, com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility> getGetFocusSetupVisibilityMethod;
    if ((getGetFocusSetupVisibilityMethod = FoodLogServiceGrpc.getGetFocusSetupVisibilityMethod) == null) {
      synchronized (FoodLogServiceGrpc.class) {
        if ((getGetFocusSetupVisibilityMethod = FoodLogServiceGrpc.getGetFocusSetupVisibilityMethod) == null) {
          // Built with the same lazy, once-only pattern as every other descriptor getter.
          FoodLogServiceGrpc.getGetFocusSetupVisibilityMethod = getGetFocusSetupVisibilityMethod =
              io.grpc.MethodDescriptor.<com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest, com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetFocusSetupVisibility"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility.getDefaultInstance()))
              .setSchemaDescriptor(new FoodLogServiceMethodDescriptorSupplier("GetFocusSetupVisibility"))
              .build();
        }
      }
    }
    // Returns the cached visibility descriptor.
    return getGetFocusSetupVisibilityMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FoodLogServiceStub newStub(io.grpc.Channel channel) {
    // The new stub uses default call options; deadlines or other options come from the
    // AbstractStub with-methods, which return copies. The stub does not take ownership of the
    // channel, so the caller still has to shut the channel down.
    return new FoodLogServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FoodLogServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Blocking stubs tie up the calling thread for each call, so they should not be used on
    // threads that must stay responsive.
    return new FoodLogServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FoodLogServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Offers only the unary methods; streaming calls need the async or blocking stub.
    return new FoodLogServiceFutureStub(channel);
  }

  /**
   * <pre>
   * This gRPC Service can be used to interact with FoodLogs
   * </pre>
   */
  public static abstract class FoodLogServiceImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * The CreateFoodLog method enables the creation of a Food log using
     * streaming request elements
     * </pre>
     */
    public io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequest> createFoodLog(
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> responseObserver) {
      // By default the caller's response observer is closed with an UNIMPLEMENTED status, and the
      // returned observer ignores any requests the client streams in. An override must return its
      // own observer, gather the requests, and send one FoodLog plus completion when the client's
      // stream ends.
      return asyncUnimplementedStreamingCall(getCreateFoodLogMethod(), responseObserver);
    }

    /**
     * <pre>
     * Similar to `CreateFoodLog`, but this method takes a single,
     * non streaming request to create a food log
     * </pre>
     */
    public void createFoodLogNonStreaming(com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> responseObserver) {
      // Until overridden, the call ends with an UNIMPLEMENTED status naming this method. An
      // override should call onNext once and then onCompleted, or onError, on the observer.
      asyncUnimplementedUnaryCall(getCreateFoodLogNonStreamingMethod(), responseObserver);
    }

    /**
     * <pre>
     * GetFoodLogHistory method allows clients to obtain
     * server side food logs
     * This response is returned using a streaming mechanism
     * </pre>
     */
    public void getFoodLogHistory(com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> responseObserver) {
      // The unary helper also serves this server-streaming default because it only closes the
      // observer with an error. An override may call onNext any number of times, including none,
      // before ending with onCompleted or onError.
      asyncUnimplementedUnaryCall(getGetFoodLogHistoryMethod(), responseObserver);
    }

    /**
     * <pre>
     * GetFoodLogHistoryAsArray is an extension of GetFoodLogHistory
     * The FoodLog entries are instead returned as an
     * Array in the FoodLogs message
     * </pre>
     */
    public void getFoodLogHistoryAsArray(com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLogs> responseObserver) {
      // The default answers UNIMPLEMENTED; an override sends a single FoodLogs message and
      // completes, rather than one message per entry.
      asyncUnimplementedUnaryCall(getGetFoodLogHistoryAsArrayMethod(), responseObserver);
    }

    /**
     * <pre>
     * UpdateFoodLog method allows clients to edit existing logs
     * </pre>
     */
    public void updateFoodLog(com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> responseObserver) {
      // The default answers UNIMPLEMENTED; an override replies with one FoodLog.
      asyncUnimplementedUnaryCall(getUpdateFoodLogMethod(), responseObserver);
    }

    /**
     * <pre>
     * DeleteFoodLog method enables the deletion of a Food log.
     * </pre>
     */
    public void deleteFoodLog(com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // The default answers UNIMPLEMENTED; an override still has to send an Empty instance before
      // onCompleted for the client to see a normal unary result.
      asyncUnimplementedUnaryCall(getDeleteFoodLogMethod(), responseObserver);
    }

    /**
     * <pre>
     * GetExternalUserId returns the userId for the user making this request from the external system
     * </pre>
     */
    public void getExternalUserId(com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest request,
        io.grpc.stub.StreamObserver<com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId> responseObserver) {
      // The default answers UNIMPLEMENTED; an override replies with one UserId message.
      asyncUnimplementedUnaryCall(getGetExternalUserIdMethod(), responseObserver);
    }

    /**
     * <pre>
     * ListRecentFoods returns a list of the users most recent saved foods
     * </pre>
     */
    public void listRecentFoods(com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse> responseObserver) {
      // The default answers UNIMPLEMENTED; an override replies with one ListRecentFoodsResponse.
      asyncUnimplementedUnaryCall(getListRecentFoodsMethod(), responseObserver);
    }

    /**
     * <pre>
     * GetFoodLogById method allows clients to get a food log by id
     * </pre>
     */
    public void getFoodLogById(com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> responseObserver) {
      // The default answers UNIMPLEMENTED; an override replies with one FoodLog or ends with an
      // error status.
      asyncUnimplementedUnaryCall(getGetFoodLogByIdMethod(), responseObserver);
    }

    /**
     * <pre>
     * UpdateFocusSetupViewStatus method allows clients to update the status of displaying the focus setup view
     * </pre>
     */
    public void updateFocusSetupViewStatus(com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus> responseObserver) {
      // The default answers UNIMPLEMENTED; an override replies with one FocusSetupViewStatus.
      asyncUnimplementedUnaryCall(getUpdateFocusSetupViewStatusMethod(), responseObserver);
    }

    /**
     * <pre>
     * GetFocusSetupVisibility method allows clients to get the visibility of the focus setup view
     * </pre>
     */
    public void getFocusSetupVisibility(com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility> responseObserver) {
      // The default answers UNIMPLEMENTED; an override replies with one FocusSetupVisibility.
      asyncUnimplementedUnaryCall(getGetFocusSetupVisibilityMethod(), responseObserver);
    }

    /**
     * Registers every method of this service with a server. Each cached descriptor is paired with
     * a call handler whose factory matches its call kind: asyncClientStreamingCall for create,
     * asyncServerStreamingCall for history, and asyncUnaryCall for the other nine. Each
     * MethodHandlers gets this instance and an id that its invoke switch maps back to the
     * overriding method, so unoverridden methods still register and answer UNIMPLEMENTED. The
     * method is final, so subclasses cannot change what gets registered.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Starts from the shared service descriptor; the definition builder checks that the methods
      // added here match that descriptor's method list, so adding a method to one list and not the
      // other fails at build time.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getCreateFoodLogMethod(),
            asyncClientStreamingCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequest,
                com.velvevia.protobuf.grpc.external.food.Food.FoodLog>(
                  this, METHODID_CREATE_FOOD_LOG)))
          .addMethod(
            getCreateFoodLogNonStreamingMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming,
                com.velvevia.protobuf.grpc.external.food.Food.FoodLog>(
                  this, METHODID_CREATE_FOOD_LOG_NON_STREAMING)))
          .addMethod(
            getGetFoodLogHistoryMethod(),
            asyncServerStreamingCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest,
                com.velvevia.protobuf.grpc.external.food.Food.FoodLog>(
                  this, METHODID_GET_FOOD_LOG_HISTORY)))
          .addMethod(
            getGetFoodLogHistoryAsArrayMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest,
                com.velvevia.protobuf.grpc.external.food.Food.FoodLogs>(
                  this, METHODID_GET_FOOD_LOG_HISTORY_AS_ARRAY)))
          .addMethod(
            getUpdateFoodLogMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest,
                com.velvevia.protobuf.grpc.external.food.Food.FoodLog>(
                  this, METHODID_UPDATE_FOOD_LOG)))
          .addMethod(
            getDeleteFoodLogMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_DELETE_FOOD_LOG)))
          .addMethod(
            getGetExternalUserIdMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest,
                com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId>(
                  this, METHODID_GET_EXTERNAL_USER_ID)))
          .addMethod(
            getListRecentFoodsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest,
                com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse>(
                  this, METHODID_LIST_RECENT_FOODS)))
          .addMethod(
            getGetFoodLogByIdMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest,
                com.velvevia.protobuf.grpc.external.food.Food.FoodLog>(
                  this, METHODID_GET_FOOD_LOG_BY_ID)))
          .addMethod(
            getUpdateFocusSetupViewStatusMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest,
                com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus>(
                  this, METHODID_UPDATE_FOCUS_SETUP_VIEW_STATUS)))
          .addMethod(
            getGetFocusSetupVisibilityMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest,
                com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility>(
                  this, METHODID_GET_FOCUS_SETUP_VISIBILITY)))
          .build();
    }
  }

  /**
   * A stub to allow clients to do asynchronous rpc calls to service FoodLogService.
   * <pre>
   * This gRPC Service can be used to interact with FoodLogs
   * </pre>
   */
  public static final class FoodLogServiceStub extends io.grpc.stub.AbstractStub<FoodLogServiceStub> {
    /**
     * Stub with default call options over the given channel.
     */
    public FoodLogServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Used by build to make copies that carry changed call options while keeping the same channel.
     */
    public FoodLogServiceStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from its with-methods, for example a deadline change, to return a
     * new stub; the original stub and its options stay unchanged.
     */
    @java.lang.Override
    public FoodLogServiceStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FoodLogServiceStub(channel, callOptions);
    }

    /**
     * <pre>
     * The CreateFoodLog method enables the creation of a Food log using
     * streaming request elements
     * </pre>
     */
    public io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequest> createFoodLog(
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> responseObserver) {
      // Starts the call and returns the observer for sending requests: call onNext per
      // CreateFoodLogRequest and then onCompleted, after which the single FoodLog or an error
      // arrives on responseObserver. Each invocation opens a new call with this stub's current
      // options.
      return asyncClientStreamingCall(
          getChannel().newCall(getCreateFoodLogMethod(), getCallOptions()), responseObserver);
    }

    /**
     * <pre>
     * Similar to `CreateFoodLog`, but this method takes a single,
     * non streaming request to create a food log
     * </pre>
     */
    public void createFoodLogNonStreaming(com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> responseObserver) {
      // Sends the one request, half-closes, and returns at once; the response and completion, or
      // an error, are delivered later to responseObserver.
      asyncUnaryCall(
          getChannel().newCall(getCreateFoodLogNonStreamingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * GetFoodLogHistory method allows clients to obtain
     * server side food logs
     * This response is returned using a streaming mechanism
     * </pre>
     */
    public void getFoodLogHistory(com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> responseObserver) {
      // Sends the request and returns at once; responseObserver then gets onNext for each FoodLog,
      // followed by onCompleted or onError.
      asyncServerStreamingCall(
          getChannel().newCall(getGetFoodLogHistoryMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * GetFoodLogHistoryAsArray is an extension of GetFoodLogHistory
     * The FoodLog entries are instead returned as an
     * Array in the FoodLogs message
     * </pre>
     */
    public void getFoodLogHistoryAsArray(com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLogs> responseObserver) {
      // Unary counterpart of the history call; responseObserver receives exactly one FoodLogs
      // message on success.
      asyncUnaryCall(
          getChannel().newCall(getGetFoodLogHistoryAsArrayMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * UpdateFoodLog method allows clients to edit existing logs
     * </pre>
     */
    public void updateFoodLog(com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> responseObserver) {
      // Asynchronous unary update; the edited FoodLog or an error arrives on responseObserver.
      asyncUnaryCall(
          getChannel().newCall(getUpdateFoodLogMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * DeleteFoodLog method enables the deletion of a Food log.
     * </pre>
     */
    public void deleteFoodLog(com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      // Asynchronous unary delete; success is signalled by an Empty message followed by
      // completion.
      asyncUnaryCall(
          getChannel().newCall(getDeleteFoodLogMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * GetExternalUserId returns the userId for the user making this request from the external system
     * </pre>
     */
    public void getExternalUserId(com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest request,
        io.grpc.stub.StreamObserver<com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId> responseObserver) {
      // Asynchronous unary lookup of the caller's external user id.
      asyncUnaryCall(
          getChannel().newCall(getGetExternalUserIdMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * ListRecentFoods returns a list of the users most recent saved foods
     * </pre>
     */
    public void listRecentFoods(com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse> responseObserver) {
      // Asynchronous unary fetch of recent foods, delivered as one ListRecentFoodsResponse.
      asyncUnaryCall(
          getChannel().newCall(getListRecentFoodsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * GetFoodLogById method allows clients to get a food log by id
     * </pre>
     */
    public void getFoodLogById(com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> responseObserver) {
      // Asynchronous unary fetch of one FoodLog by id.
      asyncUnaryCall(
          getChannel().newCall(getGetFoodLogByIdMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * UpdateFocusSetupViewStatus method allows clients to update the status of displaying the focus setup view
     * </pre>
     */
    public void updateFocusSetupViewStatus(com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus> responseObserver) {
      // Asynchronous unary status update, answered with the resulting FocusSetupViewStatus.
      asyncUnaryCall(
          getChannel().newCall(getUpdateFocusSetupViewStatusMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * GetFocusSetupVisibility method allows clients to get the visibility of the focus setup view
     * </pre>
     */
    public void getFocusSetupVisibility(com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest request,
        io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility> responseObserver) {
      // Asynchronous unary visibility query, answered with one FocusSetupVisibility.
      asyncUnaryCall(
          getChannel().newCall(getGetFocusSetupVisibilityMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * A stub to allow clients to do synchronous rpc calls to service FoodLogService.
   * <pre>
   * This gRPC Service can be used to interact with FoodLogs
   * </pre>
   */
  public static final class FoodLogServiceBlockingStub extends io.grpc.stub.AbstractStub<FoodLogServiceBlockingStub> {
    /**
     * Exposes the unary calls and the server-streaming history; the client-streaming create call
     * is not offered here, so callers who need it must use the async stub.
     */
    public FoodLogServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Constructor used by build to carry changed call options.
     */
    public FoodLogServiceBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a new blocking stub for each option change, so a configured stub can be shared while
     * derived ones differ.
     */
    @java.lang.Override
    public FoodLogServiceBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new FoodLogServiceBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Similar to `CreateFoodLog`, but this method takes a single,
     * non streaming request to create a food log
     * </pre>
     */
    public com.velvevia.protobuf.grpc.external.food.Food.FoodLog createFoodLogNonStreaming(com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming request) {
      // Blocks until the FoodLog arrives; an error status is thrown as a StatusRuntimeException
      // rather than returned.
      return blockingUnaryCall(
          getChannel(), getCreateFoodLogNonStreamingMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * GetFoodLogHistory method allows clients to obtain
     * server side food logs
     * This response is returned using a streaming mechanism
     * </pre>
     */
    public java.util.Iterator<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getFoodLogHistory(
        com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest request) {
      // Returns an Iterator over the streamed FoodLogs whose hasNext blocks until the next message
      // or the end of the stream; an error status surfaces as a StatusRuntimeException thrown from
      // the iterator.
      return blockingServerStreamingCall(
          getChannel(), getGetFoodLogHistoryMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * GetFoodLogHistoryAsArray is an extension of GetFoodLogHistory
     * The FoodLog entries are instead returned as an
     * Array in the FoodLogs message
     * </pre>
     */
    public com.velvevia.protobuf.grpc.external.food.Food.FoodLogs getFoodLogHistoryAsArray(com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest request) {
      // Blocks until the single FoodLogs message arrives or throws StatusRuntimeException on an
      // error status.
      return blockingUnaryCall(
          getChannel(), getGetFoodLogHistoryAsArrayMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * UpdateFoodLog method allows clients to edit existing logs
     * </pre>
     */
    public com.velvevia.protobuf.grpc.external.food.Food.FoodLog updateFoodLog(com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest request) {
      // Blocks until the updated FoodLog arrives or throws on an error status.
      return blockingUnaryCall(
          getChannel(), getUpdateFoodLogMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * DeleteFoodLog method enables the deletion of a Food log.
     * </pre>
     */
    public com.google.protobuf.Empty deleteFoodLog(com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest request) {
      // Blocks until the call ends; the returned Empty carries no data, so reaching the return
      // means success.
      return blockingUnaryCall(
          getChannel(), getDeleteFoodLogMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * GetExternalUserId returns the userId for the user making this request from the external system
     * </pre>
     */
    public com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId getExternalUserId(com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest request) {
      // Blocks until the UserId arrives or throws on an error status.
      return blockingUnaryCall(
          getChannel(), getGetExternalUserIdMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * ListRecentFoods returns a list of the users most recent saved foods
     * </pre>
     */
    public com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse listRecentFoods(com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest request) {
      // Blocks until the ListRecentFoodsResponse arrives or throws on an error status.
      return blockingUnaryCall(
          getChannel(), getListRecentFoodsMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * GetFoodLogById method allows clients to get a food log by id
     * </pre>
     */
    public com.velvevia.protobuf.grpc.external.food.Food.FoodLog getFoodLogById(com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest request) {
      // Blocks until the FoodLog for the requested id arrives or throws on an error status.
      return blockingUnaryCall(
          getChannel(), getGetFoodLogByIdMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * UpdateFocusSetupViewStatus method allows clients to update the status of displaying the focus setup view
     * </pre>
     */
    public com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus updateFocusSetupViewStatus(com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest request) {
      // Blocks until the FocusSetupViewStatus arrives or throws on an error status.
      return blockingUnaryCall(
          getChannel(), getUpdateFocusSetupViewStatusMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * GetFocusSetupVisibility method allows clients to get the visibility of the focus setup view
     * </pre>
     */
    public com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility getFocusSetupVisibility(com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest request) {
      // Blocks until the FocusSetupVisibility arrives or throws on an error status.
      return blockingUnaryCall(
          getChannel(), getGetFocusSetupVisibilityMethod(), getCallOptions(), request);
    }
  }

  /**
   * A stub to allow clients to do ListenableFuture-style rpc calls to service FoodLogService.
   * <pre>
   * This gRPC Service can be used to interact with FoodLogs
   * </pre>
   */
  public static final class FoodLogServiceFutureStub extends io.grpc.stub.AbstractStub<FoodLogServiceFutureStub> {
    /**
     * Offers only the eight unary methods, because a future holds one result: neither the
     * client-streaming create call nor the server-streaming history call is offered here.
     */
    public FoodLogServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    /**
     * Constructor used by build to carry changed call options.
     */
    public FoodLogServiceFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public FoodLogServiceFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      // Returns a new future stub holding the given channel and options.
      return new FoodLogServiceFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Similar to `CreateFoodLog`, but this method takes a single,
     * non streaming request to create a food log
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> createFoodLogNonStreaming(
        com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming request) {
      // The call starts right away; the returned future completes with the FoodLog, or fails with
      // the call's error status. Cancelling the future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(getCreateFoodLogNonStreamingMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * GetFoodLogHistoryAsArray is an extension of GetFoodLogHistory
     * The FoodLog entries are instead returned as an
     * Array in the FoodLogs message
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.food.Food.FoodLogs> getFoodLogHistoryAsArray(
        com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest request) {
      // The future completes with the single FoodLogs message.
      return futureUnaryCall(
          getChannel().newCall(getGetFoodLogHistoryAsArrayMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * UpdateFoodLog method allows clients to edit existing logs
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> updateFoodLog(
        com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest request) {
      // The future completes with the updated FoodLog.
      return futureUnaryCall(
          getChannel().newCall(getUpdateFoodLogMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * DeleteFoodLog method enables the deletion of a Food log.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> deleteFoodLog(
        com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest request) {
      // The future completes with an Empty message on success; a failed delete shows up only as
      // the future failing.
      return futureUnaryCall(
          getChannel().newCall(getDeleteFoodLogMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * GetExternalUserId returns the userId for the user making this request from the external system
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId> getExternalUserId(
        com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest request) {
      // The future completes with the caller's UserId.
      return futureUnaryCall(
          getChannel().newCall(getGetExternalUserIdMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * ListRecentFoods returns a list of the users most recent saved foods
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse> listRecentFoods(
        com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest request) {
      // The future completes with the ListRecentFoodsResponse.
      return futureUnaryCall(
          getChannel().newCall(getListRecentFoodsMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * GetFoodLogById method allows clients to get a food log by id
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.food.Food.FoodLog> getFoodLogById(
        com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest request) {
      // The future completes with the FoodLog for the requested id.
      return futureUnaryCall(
          getChannel().newCall(getGetFoodLogByIdMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * UpdateFocusSetupViewStatus method allows clients to update the status of displaying the focus setup view
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus> updateFocusSetupViewStatus(
        com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest request) {
      // The future completes with the resulting FocusSetupViewStatus.
      return futureUnaryCall(
          getChannel().newCall(getUpdateFocusSetupViewStatusMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * GetFocusSetupVisibility method allows clients to get the visibility of the focus setup view
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility> getFocusSetupVisibility(
        com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest request) {
      // The future completes with the FocusSetupVisibility.
      return futureUnaryCall(
          getChannel().newCall(getGetFocusSetupVisibilityMethod(), getCallOptions()), request);
    }
  }

  /**
   * Method ids serve only as in-process dispatch keys for MethodHandlers and are never sent over
   * the wire. They only need to be distinct and to match the switch cases; the unary and
   * server-streaming ids run from 0 to 9.
   */
  public static final int METHODID_CREATE_FOOD_LOG_NON_STREAMING = 0;
  public static final int METHODID_GET_FOOD_LOG_HISTORY = 1;
  public static final int METHODID_GET_FOOD_LOG_HISTORY_AS_ARRAY = 2;
  public static final int METHODID_UPDATE_FOOD_LOG = 3;
  public static final int METHODID_DELETE_FOOD_LOG = 4;
  public static final int METHODID_GET_EXTERNAL_USER_ID = 5;
  public static final int METHODID_LIST_RECENT_FOODS = 6;
  public static final int METHODID_GET_FOOD_LOG_BY_ID = 7;
  public static final int METHODID_UPDATE_FOCUS_SETUP_VIEW_STATUS = 8;
  public static final int METHODID_GET_FOCUS_SETUP_VISIBILITY = 9;
  /**
   * The client-streaming id comes last and is handled only by the stream-opening invoke overload;
   * passing it to the request-taking overload would reach that overload's AssertionError.
   */
  public static final int METHODID_CREATE_FOOD_LOG = 10;

  /**
   * Adapter between the server call handlers and the implementation. It implements all four
   * ServerCalls handler interfaces so one class fits every factory, and the factory chosen in
   * bindService decides which invoke overload gets called.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation instance that receives every call routed through this handler.
     */
    public final FoodLogServiceImplBase serviceImpl;
    /**
     * Id that selects the target method in both invoke switches; it is fixed at construction.
     */
    public final int methodId;

    /**
     * Created once per method in bindService with the matching METHODID constant; the id and the
     * type parameters must describe the same method.
     */
    public MethodHandlers(FoodLogServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Entry point for unary and server-streaming calls. The unchecked casts hold only because
     * bindService gives each id matching type parameters; pairing an id with the wrong types would
     * fail with ClassCastException when a call arrives.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Chooses the implementation method from the id alone; the request has already been parsed
      // by the descriptor's marshaller.
      switch (methodId) {
        case METHODID_CREATE_FOOD_LOG_NON_STREAMING:
          serviceImpl.createFoodLogNonStreaming((com.velvevia.protobuf.grpc.external.food.Food.CreateFoodLogRequestNonStreaming) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog>) responseObserver);
          break;
        case METHODID_GET_FOOD_LOG_HISTORY:
          serviceImpl.getFoodLogHistory((com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog>) responseObserver);
          break;
        case METHODID_GET_FOOD_LOG_HISTORY_AS_ARRAY:
          serviceImpl.getFoodLogHistoryAsArray((com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogHistoryRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLogs>) responseObserver);
          break;
        case METHODID_UPDATE_FOOD_LOG:
          serviceImpl.updateFoodLog((com.velvevia.protobuf.grpc.external.food.Food.UpdateFoodLogRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog>) responseObserver);
          break;
        case METHODID_DELETE_FOOD_LOG:
          serviceImpl.deleteFoodLog((com.velvevia.protobuf.grpc.external.food.Food.DeleteFoodLogRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_GET_EXTERNAL_USER_ID:
          serviceImpl.getExternalUserId((com.velvevia.protobuf.grpc.external.food.Food.GetExternalUserIdRequest) request,
              (io.grpc.stub.StreamObserver<com.gardafen.protobuf.common.user.identity.UserIdOuterClass.UserId>) responseObserver);
          break;
        case METHODID_LIST_RECENT_FOODS:
          serviceImpl.listRecentFoods((com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.ListRecentFoodsResponse>) responseObserver);
          break;
        case METHODID_GET_FOOD_LOG_BY_ID:
          serviceImpl.getFoodLogById((com.velvevia.protobuf.grpc.external.food.Food.GetFoodLogByIdRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog>) responseObserver);
          break;
        case METHODID_UPDATE_FOCUS_SETUP_VIEW_STATUS:
          serviceImpl.updateFocusSetupViewStatus((com.velvevia.protobuf.grpc.external.food.Food.UpdateFocusSetupViewStatusRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FocusSetupViewStatus>) responseObserver);
          break;
        case METHODID_GET_FOCUS_SETUP_VISIBILITY:
          serviceImpl.getFocusSetupVisibility((com.velvevia.protobuf.grpc.external.food.Food.GetFocusSetupVisibilityRequest) request,
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FocusSetupVisibility>) responseObserver);
          break;
        default:
          // Reached only through a wiring mismatch, such as a handler built with the
          // client-streaming id but wrapped as unary.
          throw new AssertionError();
      }
    }

    /**
     * Entry point for stream-opening calls: it returns the implementation's observer so that
     * incoming client messages are fed to it.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Only the client-streaming create id is valid here; the service has no bidirectional
      // methods, so every other id ends in the AssertionError.
      switch (methodId) {
        case METHODID_CREATE_FOOD_LOG:
          // The implementation's observer is cast to the generic request type, which matches
          // because bindService builds this handler with CreateFoodLogRequest as Req.
          return (io.grpc.stub.StreamObserver<Req>) serviceImpl.createFoodLog(
              (io.grpc.stub.StreamObserver<com.velvevia.protobuf.grpc.external.food.Food.FoodLog>) responseObserver);
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Links the gRPC descriptors to the protobuf schema so that reflection-based tools can read
   * message and service definitions at runtime.
   */
  public static abstract class FoodLogServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      // Returns the protobuf file descriptor held by the Food outer class, which declares the
      // service and its messages.
      return com.velvevia.protobuf.grpc.external.food.Food.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short name in that file; protobuf returns null if the file has
      // no service of that name.
      return getFileDescriptor().findServiceByName("FoodLogService");
    }
  }

  /**
   * Service-level schema supplier, attached to the service descriptor in getServiceDescriptor; it
   * adds nothing to the base.
   */
  public static final class FoodLogServiceFileDescriptorSupplier
      extends FoodLogServiceBaseDescriptorSupplier {
  }

  /**
   * Method-level schema supplier, one instance per method descriptor, that resolves the protobuf
   * method on demand.
   */
  public static final class FoodLogServiceMethodDescriptorSupplier
      extends FoodLogServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Short method name, the same literal used in that method's full name.
     */
    public final String methodName;

    /**
     * Stores the name only; the lookup happens when getMethodDescriptor is called.
     */
    public FoodLogServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the method within the service on each call; protobuf returns null if the name is
      // not a method of the service.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service descriptor; null until getServiceDescriptor first runs.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Returns the descriptor that names the service and lists its eleven methods; bindService and
   * server registration rely on it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Reads the volatile field once for the unlocked fast path.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Uses the same class monitor as the method getters, which it calls while holding the lock;
      // re-entrancy on that monitor prevents self-deadlock.
      synchronized (FoodLogServiceGrpc.class) {
        // Re-reads the field under the lock so a descriptor built by a thread that got the lock
        // first is reused.
        result = serviceDescriptor;
        if (result == null) {
          // Adds every cached method descriptor; the builder checks that each full method name
          // belongs to this service and appears only once. The order of the add calls does not
          // affect lookups.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new FoodLogServiceFileDescriptorSupplier())
              .addMethod(getCreateFoodLogMethod())
              .addMethod(getCreateFoodLogNonStreamingMethod())
              .addMethod(getGetFoodLogHistoryMethod())
              .addMethod(getGetFoodLogHistoryAsArrayMethod())
              .addMethod(getUpdateFoodLogMethod())
              .addMethod(getDeleteFoodLogMethod())
              .addMethod(getGetExternalUserIdMethod())
              .addMethod(getListRecentFoodsMethod())
              .addMethod(getGetFoodLogByIdMethod())
              .addMethod(getUpdateFocusSetupViewStatusMethod())
              .addMethod(getGetFocusSetupVisibilityMethod())
              .build();
        }
      }
    }
    // Returns the single shared service descriptor.
    return result;
  }
}
