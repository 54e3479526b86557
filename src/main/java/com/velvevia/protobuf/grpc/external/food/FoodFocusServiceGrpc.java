/*
 * Defines the gRPC client and server bindings for one remote service with six unary calls. Each
 * call pairs a request message from Focus with a response message, or with Empty for the delete
 * call. Each call has a MethodDescriptor that is built lazily and then cached. The three client
 * stub kinds combine a Channel with that descriptor to make asynchronous, blocking or future-style
 * calls. On the server side, bindService registers a FoodFocusServiceImplBase subclass through
 * MethodHandlers, which routes each incoming call to the matching overridable method by an integer
 * id, while getServiceDescriptor gathers the six descriptors into one ServiceDescriptor.
 */
package com.velvevia.protobuf.grpc.external.food;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class FoodFocusServiceGrpc {

  /**
   * The RpcMethod annotations and getServiceDescriptor use this constant, but each descriptor
   * builder passes its own literal copy of the same string to generateFullMethodName, so a rename
   * must change the constant and all six literals together or the names will disagree.
   */
  public static final String SERVICE_NAME = "com.velvevia.protobuf.grpc.external.food.FoodFocusService";

  // Static method descriptors that strictly reflect the proto.
  public static volatile io.grpc.MethodDescriptor<Focus.ListFoodLogFocusesRequest,
      Focus.ListFoodLogFocusesResponse> getListFoodLogFocusesMethod;

  /**
   * Records the full name, the message types and the unary kind for tools that read annotations;
   * these values must match the descriptor built below, which is what calls actually use.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ListFoodLogFocuses",
      requestType = Focus.ListFoodLogFocusesRequest.class,
      responseType = Focus.ListFoodLogFocusesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Focus.ListFoodLogFocusesRequest,
      Focus.ListFoodLogFocusesResponse> getListFoodLogFocusesMethod() {
    // The volatile field is read once into this local, so the value tested for null is the same
    // value returned, even if another thread writes the field in between.
    io.grpc.MethodDescriptor<Focus.ListFoodLogFocusesRequest, Focus.ListFoodLogFocusesResponse> getListFoodLogFocusesMethod;
    // Fast path: once the field holds a descriptor, every later call returns it without taking the
    // lock.
    if ((getListFoodLogFocusesMethod = FoodFocusServiceGrpc.getListFoodLogFocusesMethod) == null) {
      // This monitor is shared by all six descriptor getters and by getServiceDescriptor; Java
      // monitors are reentrant, so getServiceDescriptor can call these getters while it already
      // holds the lock.
      synchronized (FoodFocusServiceGrpc.class) {
        // Second check under the lock: if two threads both saw null above, only the first builds
        // the descriptor, and the second finds the stored value here and skips building.
        if ((getListFoodLogFocusesMethod = FoodFocusServiceGrpc.getListFoodLogFocusesMethod) == null) {
          // The field is written only after build() returns a complete descriptor, and the
          // volatile write makes that finished object visible to threads that take the fast path
          // without locking.
          FoodFocusServiceGrpc.getListFoodLogFocusesMethod = getListFoodLogFocusesMethod =
              io.grpc.MethodDescriptor.<Focus.ListFoodLogFocusesRequest, Focus.ListFoodLogFocusesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.food.FoodFocusService", "ListFoodLogFocuses"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Focus.ListFoodLogFocusesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Focus.ListFoodLogFocusesResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FoodFocusServiceMethodDescriptorSupplier("ListFoodLogFocuses"))
              .build();
        }
      }
    }
    // After the first successful build, every call returns this same instance, because a non-null
    // field is never rebuilt here.
    return getListFoodLogFocusesMethod;
  }

  /**
   * Cache for the save call's descriptor, filled on first use by the getter below under the shared
   * class lock.
   */
  public static volatile io.grpc.MethodDescriptor<Focus.SaveFoodLogFocusRequest,
      Focus.SaveFoodLogFocusResponse> getSaveFoodLogFocusMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SaveFoodLogFocus",
      requestType = Focus.SaveFoodLogFocusRequest.class,
      responseType = Focus.SaveFoodLogFocusResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Focus.SaveFoodLogFocusRequest,
      Focus.SaveFoodLogFocusResponse> getSaveFoodLogFocusMethod() {
    // Same double-checked caching as the list call; only the method name and the two message types
    // differ.
    io.grpc.MethodDescriptor<Focus.SaveFoodLogFocusRequest, Focus.SaveFoodLogFocusResponse> getSaveFoodLogFocusMethod;
    if ((getSaveFoodLogFocusMethod = FoodFocusServiceGrpc.getSaveFoodLogFocusMethod) == null) {
      synchronized (FoodFocusServiceGrpc.class) {
        if ((getSaveFoodLogFocusMethod = FoodFocusServiceGrpc.getSaveFoodLogFocusMethod) == null) {
          // ProtoUtils.marshaller uses the default instance of each message type to parse incoming
          // bytes into that type, so request and response must be given here in the right order.
          FoodFocusServiceGrpc.getSaveFoodLogFocusMethod = getSaveFoodLogFocusMethod =
              io.grpc.MethodDescriptor.<Focus.SaveFoodLogFocusRequest, Focus.SaveFoodLogFocusResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.food.FoodFocusService", "SaveFoodLogFocus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Focus.SaveFoodLogFocusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Focus.SaveFoodLogFocusResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FoodFocusServiceMethodDescriptorSupplier("SaveFoodLogFocus"))
              .build();
        }
      }
    }
    // Returns the cached save descriptor, which bindService, the stubs and getServiceDescriptor
    // all share.
    return getSaveFoodLogFocusMethod;
  }

  /**
   * The response type is the shared protobuf Empty message, so a successful delete returns no
   * fields.
   */
  public static volatile io.grpc.MethodDescriptor<Focus.DeleteFoodLogFocusRequest,
      com.google.protobuf.Empty> getDeleteFoodLogFocusMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DeleteFoodLogFocus",
      requestType = Focus.DeleteFoodLogFocusRequest.class,
      responseType = com.google.protobuf.Empty.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Focus.DeleteFoodLogFocusRequest,
      com.google.protobuf.Empty> getDeleteFoodLogFocusMethod() {
    io.grpc.MethodDescriptor<Focus.DeleteFoodLogFocusRequest, com.google.protobuf.Empty> getDeleteFoodLogFocusMethod;
    if ((getDeleteFoodLogFocusMethod = FoodFocusServiceGrpc.getDeleteFoodLogFocusMethod) == null) {
      synchronized (FoodFocusServiceGrpc.class) {
        if ((getDeleteFoodLogFocusMethod = FoodFocusServiceGrpc.getDeleteFoodLogFocusMethod) == null) {
          // Builds the delete descriptor with an Empty response marshaller; on the wire it reads
          // and writes an empty message.
          FoodFocusServiceGrpc.getDeleteFoodLogFocusMethod = getDeleteFoodLogFocusMethod =
              io.grpc.MethodDescriptor.<Focus.DeleteFoodLogFocusRequest, com.google.protobuf.Empty>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.food.FoodFocusService", "DeleteFoodLogFocus"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Focus.DeleteFoodLogFocusRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  com.google.protobuf.Empty.getDefaultInstance()))
              .setSchemaDescriptor(new FoodFocusServiceMethodDescriptorSupplier("DeleteFoodLogFocus"))
              .build();
        }
      }
    }
    // Returns the cached delete descriptor after the first build.
    return getDeleteFoodLogFocusMethod;
  }

  /**
   * Cache for the nutrition-summaries descriptor; the getter's name doubles "Get" because it
   * prefixes the RPC name GetNutritionSummaries.
   */
  public static volatile io.grpc.MethodDescriptor<Focus.GetNutritionSummariesRequest,
      Focus.GetNutritionSummariesResponse> getGetNutritionSummariesMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetNutritionSummaries",
      requestType = Focus.GetNutritionSummariesRequest.class,
      responseType = Focus.GetNutritionSummariesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Focus.GetNutritionSummariesRequest,
      Focus.GetNutritionSummariesResponse> getGetNutritionSummariesMethod() {
    io.grpc.MethodDescriptor<Focus.GetNutritionSummariesRequest, Focus.GetNutritionSummariesResponse> getGetNutritionSummariesMethod;
    if ((getGetNutritionSummariesMethod = FoodFocusServiceGrpc.getGetNutritionSummariesMethod) == null) {
      synchronized (FoodFocusServiceGrpc.class) {
        if ((getGetNutritionSummariesMethod = FoodFocusServiceGrpc.getGetNutritionSummariesMethod) == null) {
          // As in the other getters, generateFullMethodName joins service and method with a slash,
          // which gives the service name followed by "/GetNutritionSummaries".
          FoodFocusServiceGrpc.getGetNutritionSummariesMethod = getGetNutritionSummariesMethod =
              io.grpc.MethodDescriptor.<Focus.GetNutritionSummariesRequest, Focus.GetNutritionSummariesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.food.FoodFocusService", "GetNutritionSummaries"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Focus.GetNutritionSummariesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Focus.GetNutritionSummariesResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FoodFocusServiceMethodDescriptorSupplier("GetNutritionSummaries"))
              .build();
        }
      }
    }
    return getGetNutritionSummariesMethod;
  }

  /**
   * Cache for the calorie-target descriptor, filled once under the class lock.
   */
  public static volatile io.grpc.MethodDescriptor<Focus.GenerateCalorieTargetRequest,
      Focus.GenerateCalorieTargetResponse> getGenerateCalorieTargetMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GenerateCalorieTarget",
      requestType = Focus.GenerateCalorieTargetRequest.class,
      responseType = Focus.GenerateCalorieTargetResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Focus.GenerateCalorieTargetRequest,
      Focus.GenerateCalorieTargetResponse> getGenerateCalorieTargetMethod() {
    io.grpc.MethodDescriptor<Focus.GenerateCalorieTargetRequest, Focus.GenerateCalorieTargetResponse> getGenerateCalorieTargetMethod;
    if ((getGenerateCalorieTargetMethod = FoodFocusServiceGrpc.getGenerateCalorieTargetMethod) == null) {
      synchronized (FoodFocusServiceGrpc.class) {
        if ((getGenerateCalorieTargetMethod = FoodFocusServiceGrpc.getGenerateCalorieTargetMethod) == null) {
          // Same construction as the other getters; the schema supplier receives the simple name
          // "GenerateCalorieTarget" so it can look up the protobuf method descriptor later.
          FoodFocusServiceGrpc.getGenerateCalorieTargetMethod = getGenerateCalorieTargetMethod =
              io.grpc.MethodDescriptor.<Focus.GenerateCalorieTargetRequest, Focus.GenerateCalorieTargetResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.food.FoodFocusService", "GenerateCalorieTarget"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Focus.GenerateCalorieTargetRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Focus.GenerateCalorieTargetResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FoodFocusServiceMethodDescriptorSupplier("GenerateCalorieTarget"))
              .build();
        }
      }
    }
    return getGenerateCalorieTargetMethod;
  }

  /**
   * Cache for the height-and-weight descriptor, again named by prefixing "get" to the RPC name.
   */
  public static volatile io.grpc.MethodDescriptor<Focus.GetUserHeightWeightInfoRequest,
      Focus.GetUserHeightWeightInfoResponse> getGetUserHeightWeightInfoMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetUserHeightWeightInfo",
      requestType = Focus.GetUserHeightWeightInfoRequest.class,
      responseType = Focus.GetUserHeightWeightInfoResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Focus.GetUserHeightWeightInfoRequest,
      Focus.GetUserHeightWeightInfoResponse> getGetUserHeightWeightInfoMethod() {
    io.grpc.MethodDescriptor<Focus.GetUserHeightWeightInfoRequest, Focus.GetUserHeightWeightInfoResponse> getGetUserHeightWeightInfoMethod;
    if ((getGetUserHeightWeightInfoMethod = FoodFocusServiceGrpc.getGetUserHeightWeightInfoMethod) == null) {
      synchronized (FoodFocusServiceGrpc.class) {
        if ((getGetUserHeightWeightInfoMethod = FoodFocusServiceGrpc.getGetUserHeightWeightInfoMethod) == null) {
          // Last of the six descriptor builds; getServiceDescriptor adds it after the other five.
          FoodFocusServiceGrpc.getGetUserHeightWeightInfoMethod = getGetUserHeightWeightInfoMethod =
              io.grpc.MethodDescriptor.<Focus.GetUserHeightWeightInfoRequest, Focus.GetUserHeightWeightInfoResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "com.velvevia.protobuf.grpc.external.food.FoodFocusService", "GetUserHeightWeightInfo"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Focus.GetUserHeightWeightInfoRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Focus.GetUserHeightWeightInfoResponse.getDefaultInstance()))
              .setSchemaDescriptor(new FoodFocusServiceMethodDescriptorSupplier("GetUserHeightWeightInfo"))
              .build();
        }
      }
    }
    // Returns the cached descriptor; the async, blocking and future stubs all pass this to the
    // channel.
    return getGetUserHeightWeightInfoMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static FoodFocusServiceStub newStub(io.grpc.Channel channel) {
    // The stub keeps only the channel and default CallOptions, so creating one is cheap and
    // several stubs can share one channel.
    return new FoodFocusServiceStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static FoodFocusServiceBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Each method of the returned stub blocks the calling thread until the server replies or the
    // call fails.
    return new FoodFocusServiceBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static FoodFocusServiceFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Each method of the returned stub returns a ListenableFuture right away; the caller receives
    // the result or the failure through the future.
    return new FoodFocusServiceFutureStub(channel);
  }

  /**
   * Server-side base class: a service implementation extends this and overrides the calls it
   * supports. Any call left unoverridden answers the client with the UNIMPLEMENTED status through
   * asyncUnimplementedUnaryCall and ignores the request.
   */
  public static abstract class FoodFocusServiceImplBase implements io.grpc.BindableService {

    public void listFoodLogFocuses(Focus.ListFoodLogFocusesRequest request,
        io.grpc.stub.StreamObserver<Focus.ListFoodLogFocusesResponse> responseObserver) {
      // The default body never touches the request and closes the call with UNIMPLEMENTED, so the
      // client gets an error status rather than a hang.
      asyncUnimplementedUnaryCall(getListFoodLogFocusesMethod(), responseObserver);
    }

    public void saveFoodLogFocus(Focus.SaveFoodLogFocusRequest request,
        io.grpc.stub.StreamObserver<Focus.SaveFoodLogFocusResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getSaveFoodLogFocusMethod(), responseObserver);
    }

    public void deleteFoodLogFocus(Focus.DeleteFoodLogFocusRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      asyncUnimplementedUnaryCall(getDeleteFoodLogFocusMethod(), responseObserver);
    }

    public void getNutritionSummaries(Focus.GetNutritionSummariesRequest request,
        io.grpc.stub.StreamObserver<Focus.GetNutritionSummariesResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetNutritionSummariesMethod(), responseObserver);
    }

    public void generateCalorieTarget(Focus.GenerateCalorieTargetRequest request,
        io.grpc.stub.StreamObserver<Focus.GenerateCalorieTargetResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGenerateCalorieTargetMethod(), responseObserver);
    }

    public void getUserHeightWeightInfo(Focus.GetUserHeightWeightInfoRequest request,
        io.grpc.stub.StreamObserver<Focus.GetUserHeightWeightInfoResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getGetUserHeightWeightInfoMethod(), responseObserver);
    }

    /**
     * Final, so subclasses cannot change routing. Each addMethod pairs a cached descriptor with a
     * MethodHandlers that holds this instance and a METHODID constant, and asyncUnaryCall adapts
     * that handler to the unary server call flow. The id given for each descriptor must be the one
     * whose invoke case calls the matching method.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getListFoodLogFocusesMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Focus.ListFoodLogFocusesRequest,
                Focus.ListFoodLogFocusesResponse>(
                  this, METHODID_LIST_FOOD_LOG_FOCUSES)))
          .addMethod(
            getSaveFoodLogFocusMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Focus.SaveFoodLogFocusRequest,
                Focus.SaveFoodLogFocusResponse>(
                  this, METHODID_SAVE_FOOD_LOG_FOCUS)))
          .addMethod(
            getDeleteFoodLogFocusMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Focus.DeleteFoodLogFocusRequest,
                com.google.protobuf.Empty>(
                  this, METHODID_DELETE_FOOD_LOG_FOCUS)))
          .addMethod(
            getGetNutritionSummariesMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Focus.GetNutritionSummariesRequest,
                Focus.GetNutritionSummariesResponse>(
                  this, METHODID_GET_NUTRITION_SUMMARIES)))
          .addMethod(
            getGenerateCalorieTargetMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Focus.GenerateCalorieTargetRequest,
                Focus.GenerateCalorieTargetResponse>(
                  this, METHODID_GENERATE_CALORIE_TARGET)))
          .addMethod(
            getGetUserHeightWeightInfoMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Focus.GetUserHeightWeightInfoRequest,
                Focus.GetUserHeightWeightInfoResponse>(
                  this, METHODID_GET_USER_HEIGHT_WEIGHT_INFO)))
          .build();
    }
  }

  /**
   * Asynchronous stub: each call returns at once, and the reply arrives on the given
   * StreamObserver through onNext and onCompleted, or through onError if the call fails.
   */
  public static final class FoodFocusServiceStub extends io.grpc.stub.AbstractStub<FoodFocusServiceStub> {
    public FoodFocusServiceStub(io.grpc.Channel channel) {
      super(channel);
    }

    public FoodFocusServiceStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this whenever it needs a copy with changed CallOptions, for example a new
     * deadline, so a copy keeps the same channel with the new options.
     */
    @java.lang.Override
    public FoodFocusServiceStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new FoodFocusServiceStub(channel, callOptions);
    }

    public void listFoodLogFocuses(Focus.ListFoodLogFocusesRequest request,
        io.grpc.stub.StreamObserver<Focus.ListFoodLogFocusesResponse> responseObserver) {
      // Each invocation opens a fresh ClientCall on the channel with this stub's current
      // CallOptions, so options set on one stub copy do not affect calls made from another.
      asyncUnaryCall(
          getChannel().newCall(getListFoodLogFocusesMethod(), getCallOptions()), request, responseObserver);
    }

    public void saveFoodLogFocus(Focus.SaveFoodLogFocusRequest request,
        io.grpc.stub.StreamObserver<Focus.SaveFoodLogFocusResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getSaveFoodLogFocusMethod(), getCallOptions()), request, responseObserver);
    }

    public void deleteFoodLogFocus(Focus.DeleteFoodLogFocusRequest request,
        io.grpc.stub.StreamObserver<com.google.protobuf.Empty> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getDeleteFoodLogFocusMethod(), getCallOptions()), request, responseObserver);
    }

    public void getNutritionSummaries(Focus.GetNutritionSummariesRequest request,
        io.grpc.stub.StreamObserver<Focus.GetNutritionSummariesResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetNutritionSummariesMethod(), getCallOptions()), request, responseObserver);
    }

    public void generateCalorieTarget(Focus.GenerateCalorieTargetRequest request,
        io.grpc.stub.StreamObserver<Focus.GenerateCalorieTargetResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGenerateCalorieTargetMethod(), getCallOptions()), request, responseObserver);
    }

    public void getUserHeightWeightInfo(Focus.GetUserHeightWeightInfoRequest request,
        io.grpc.stub.StreamObserver<Focus.GetUserHeightWeightInfoResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getGetUserHeightWeightInfoMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking stub: each method waits on the calling thread and returns the decoded response
   * message directly.
   */
  public static final class FoodFocusServiceBlockingStub extends io.grpc.stub.AbstractStub<FoodFocusServiceBlockingStub> {
    public FoodFocusServiceBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    public FoodFocusServiceBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public FoodFocusServiceBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Gives AbstractStub a blocking copy with the new options, keeping the with-style methods
      // typed as this class.
      return new FoodFocusServiceBlockingStub(channel, callOptions);
    }

    public Focus.ListFoodLogFocusesResponse listFoodLogFocuses(Focus.ListFoodLogFocusesRequest request) {
      // blockingUnaryCall sends the request, waits for the single reply and throws
      // StatusRuntimeException if the call ends with a non-OK status.
      return blockingUnaryCall(
          getChannel(), getListFoodLogFocusesMethod(), getCallOptions(), request);
    }

    public Focus.SaveFoodLogFocusResponse saveFoodLogFocus(Focus.SaveFoodLogFocusRequest request) {
      return blockingUnaryCall(
          getChannel(), getSaveFoodLogFocusMethod(), getCallOptions(), request);
    }

    /**
     * Returns the Empty message on success, so the only useful signal here is whether an exception
     * was thrown.
     */
    public com.google.protobuf.Empty deleteFoodLogFocus(Focus.DeleteFoodLogFocusRequest request) {
      return blockingUnaryCall(
          getChannel(), getDeleteFoodLogFocusMethod(), getCallOptions(), request);
    }

    public Focus.GetNutritionSummariesResponse getNutritionSummaries(Focus.GetNutritionSummariesRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetNutritionSummariesMethod(), getCallOptions(), request);
    }

    public Focus.GenerateCalorieTargetResponse generateCalorieTarget(Focus.GenerateCalorieTargetRequest request) {
      return blockingUnaryCall(
          getChannel(), getGenerateCalorieTargetMethod(), getCallOptions(), request);
    }

    public Focus.GetUserHeightWeightInfoResponse getUserHeightWeightInfo(Focus.GetUserHeightWeightInfoRequest request) {
      return blockingUnaryCall(
          getChannel(), getGetUserHeightWeightInfoMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future stub: each method starts the call and returns a ListenableFuture, which completes with
   * the response or fails with the call's error status.
   */
  public static final class FoodFocusServiceFutureStub extends io.grpc.stub.AbstractStub<FoodFocusServiceFutureStub> {
    public FoodFocusServiceFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    public FoodFocusServiceFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    public FoodFocusServiceFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // Keeps the future style when AbstractStub derives a copy with new CallOptions.
      return new FoodFocusServiceFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Focus.ListFoodLogFocusesResponse> listFoodLogFocuses(
        Focus.ListFoodLogFocusesRequest request) {
      // futureUnaryCall starts the new ClientCall and sends the request before returning, so the
      // call is in flight as soon as this method returns.
      return futureUnaryCall(
          getChannel().newCall(getListFoodLogFocusesMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Focus.SaveFoodLogFocusResponse> saveFoodLogFocus(
        Focus.SaveFoodLogFocusRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getSaveFoodLogFocusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<com.google.protobuf.Empty> deleteFoodLogFocus(
        Focus.DeleteFoodLogFocusRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getDeleteFoodLogFocusMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Focus.GetNutritionSummariesResponse> getNutritionSummaries(
        Focus.GetNutritionSummariesRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetNutritionSummariesMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Focus.GenerateCalorieTargetResponse> generateCalorieTarget(
        Focus.GenerateCalorieTargetRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGenerateCalorieTargetMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Focus.GetUserHeightWeightInfoResponse> getUserHeightWeightInfo(
        Focus.GetUserHeightWeightInfoRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getGetUserHeightWeightInfoMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids link bindService to the switch in MethodHandlers.invoke. Each must be distinct and
   * must have a matching case there, and the ids run 0 to 5 in the same order as the descriptors
   * are added.
   */
  public static final int METHODID_LIST_FOOD_LOG_FOCUSES = 0;
  public static final int METHODID_SAVE_FOOD_LOG_FOCUS = 1;
  public static final int METHODID_DELETE_FOOD_LOG_FOCUS = 2;
  public static final int METHODID_GET_NUTRITION_SUMMARIES = 3;
  public static final int METHODID_GENERATE_CALORIE_TARGET = 4;
  public static final int METHODID_GET_USER_HEIGHT_WEIGHT_INFO = 5;

  /**
   * One instance is created per registered method. It implements all four gRPC handler shapes so a
   * single class can serve any call kind, but bindService wraps it only with asyncUnaryCall, so
   * only the unary invoke is reached from there.
   */
  public static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The implementation that receives the dispatched call; bindService always passes the instance
     * being bound.
     */
    public final FoodFocusServiceImplBase serviceImpl;
    /**
     * Chooses which switch case invoke runs; it is fixed at construction and never changes.
     */
    public final int methodId;

    public MethodHandlers(FoodFocusServiceImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Dispatch by id: for example, id 2 (METHODID_DELETE_FOOD_LOG_FOCUS) casts the request to
      // DeleteFoodLogFocusRequest and the observer to an Empty observer, then calls
      // deleteFoodLogFocus. The casts are unchecked, so pairing a descriptor with the wrong id in
      // bindService would fail only at run time, with a ClassCastException on the request.
      switch (methodId) {
        case METHODID_LIST_FOOD_LOG_FOCUSES:
          serviceImpl.listFoodLogFocuses((Focus.ListFoodLogFocusesRequest) request,
              (io.grpc.stub.StreamObserver<Focus.ListFoodLogFocusesResponse>) responseObserver);
          break;
        case METHODID_SAVE_FOOD_LOG_FOCUS:
          serviceImpl.saveFoodLogFocus((Focus.SaveFoodLogFocusRequest) request,
              (io.grpc.stub.StreamObserver<Focus.SaveFoodLogFocusResponse>) responseObserver);
          break;
        case METHODID_DELETE_FOOD_LOG_FOCUS:
          serviceImpl.deleteFoodLogFocus((Focus.DeleteFoodLogFocusRequest) request,
              (io.grpc.stub.StreamObserver<com.google.protobuf.Empty>) responseObserver);
          break;
        case METHODID_GET_NUTRITION_SUMMARIES:
          serviceImpl.getNutritionSummaries((Focus.GetNutritionSummariesRequest) request,
              (io.grpc.stub.StreamObserver<Focus.GetNutritionSummariesResponse>) responseObserver);
          break;
        case METHODID_GENERATE_CALORIE_TARGET:
          serviceImpl.generateCalorieTarget((Focus.GenerateCalorieTargetRequest) request,
              (io.grpc.stub.StreamObserver<Focus.GenerateCalorieTargetResponse>) responseObserver);
          break;
        case METHODID_GET_USER_HEIGHT_WEIGHT_INFO:
          serviceImpl.getUserHeightWeightInfo((Focus.GetUserHeightWeightInfoRequest) request,
              (io.grpc.stub.StreamObserver<Focus.GetUserHeightWeightInfoResponse>) responseObserver);
          break;
        default:
          // Any id outside 0 to 5 means the handler was built with a value that has no case, so it
          // throws AssertionError.
          throw new AssertionError();
      }
    }

    /**
     * This streaming-style overload has only a default branch, so it always throws AssertionError;
     * it is present only because the class implements the client-streaming and
     * bidirectional-streaming handler interfaces.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Supplies protobuf schema objects for the descriptors: the file descriptor comes from
   * Focus.getDescriptor(), and the service is looked up in that file by its simple name on each
   * call.
   */
  public static abstract class FoodFocusServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Focus.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its simple name, not by SERVICE_NAME; the protobuf lookup returns
      // null if the file has no service by that name.
      return getFileDescriptor().findServiceByName("FoodFocusService");
    }
  }

  /**
   * Adds nothing to the base class; getServiceDescriptor attaches it as the service-level schema
   * for the whole service.
   */
  public static final class FoodFocusServiceFileDescriptorSupplier
      extends FoodFocusServiceBaseDescriptorSupplier {
  }

  /**
   * Per-method schema supplier; each descriptor getter creates one with the simple RPC name, for
   * example "SaveFoodLogFocus", the same name it passes to generateFullMethodName.
   */
  public static final class FoodFocusServiceMethodDescriptorSupplier
      extends FoodFocusServiceBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Must be the method's simple name as it appears in the protobuf service, because
     * getMethodDescriptor searches the service by this value.
     */
    public final String methodName;

    public FoodFocusServiceMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the service and then the method on every call rather than caching them, so each
      // call repeats both lookups.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the whole-service descriptor, filled by getServiceDescriptor with the same
   * double-checked locking as the per-method fields.
   */
  public static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the ServiceDescriptor once and returns the same instance afterwards; bindService calls
   * this first, so the first server binding also creates any method descriptors not yet built.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // As in the method getters, the volatile field is read once into a local so the null test and
    // the returned value agree.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      // Uses the same class monitor as the six method getters.
      synchronized (FoodFocusServiceGrpc.class) {
        result = serviceDescriptor;
        // A second null test under the lock means that only one thread builds the descriptor when
        // several threads arrive at the same time.
        if (result == null) {
          // The six getters are called while this lock is held; because the monitor is reentrant,
          // their own synchronized blocks enter without blocking. The service descriptor therefore
          // lists the same cached descriptor objects that the stubs and bindService use.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new FoodFocusServiceFileDescriptorSupplier())
              .addMethod(getListFoodLogFocusesMethod())
              .addMethod(getSaveFoodLogFocusMethod())
              .addMethod(getDeleteFoodLogFocusMethod())
              .addMethod(getGetNutritionSummariesMethod())
              .addMethod(getGenerateCalorieTargetMethod())
              .addMethod(getGetUserHeightWeightInfoMethod())
              .build();
        }
      }
    }
    // Returns the cached descriptor, which bindService passes to ServerServiceDefinition.builder.
    return result;
  }
}
