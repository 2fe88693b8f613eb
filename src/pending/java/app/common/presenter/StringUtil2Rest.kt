package app.common.presenter

// Members of object StringUtil2 (StringUtil2.kt beside it) that need classes which are not in
// the build yet, or library internals. They wait here, out of the build, and go back into StringUtil2
// as the classes they need come in.

import app.log.support.util.helper.LogHelper
import cn.leancloud.LCLogger
import cn.leancloud.Messages
import com.google.protobuf.BinaryWriter
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.DescriptorProtos
import com.google.protobuf.GeneratedMessageV3
import com.google.protobuf.LazyStringList
import com.huawei.hms.support.log.HMSLog
import com.meizu.cloud.pushinternal.DebugLogger
import com.vivo.push.util.p
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import reactive.core.ReactiveSource
object StringUtil2Rest {
    @JvmStatic
    fun writeLengthPrefixedTag(writer: BinaryWriter, start: Int, tag1: Int, tag2: Int) {
        // The length is the number of bytes written since start, for example 25 total minus start
        // 10 gives 15. It is written before the tag because BinaryWriter fills its output back to
        // front, so the tag ends up first.
        writer.writeVarint32(writer.getTotalBytesWritten() - start)
        writer.writeTag(tag1, tag2)
    }
    @JvmStatic
    fun logErrorMessage(tag: String?, e: Exception?) {
        // The tag and the exception text are joined with no separator.
        LogHelper.error(tag + e.toString())
    }
    @JvmStatic
    fun logThrowable(tag: String?, throwable: Throwable?) {
        LogHelper.error(tag + throwable.toString())
    }
    @JvmStatic
    fun childFqName(segment: String, root: kotlin.reflect.jvm.internal.impl.name.FqName, label: String): kotlin.reflect.jvm.internal.impl.name.FqName {
        val identifier = kotlin.reflect.jvm.internal.impl.name.Name.identifier(segment)
        val result = root.child(identifier)
        // A null child throws NullPointerException carrying label.
        Intrinsics.checkNotNullExpressionValue(result, label)
        return result
    }
    @JvmStatic
    fun getFlagValue(field: kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.BooleanFlagField, index: Int, prefix: String): Boolean {
        val value = field.get(index)
        Intrinsics.checkNotNullExpressionValue(value, prefix)
        return value
    }
    @JvmStatic
    fun appendAndDeclareVar(builder: StringBuilder, prefix: String?, value: String?, context: com.alibaba.fastjson.parser.deserializer.ASMDeserializerFactory.Context): Int {
        builder.append(prefix)
        builder.append(value)
        val varName = builder.toString()
        // The variable name is the whole buffer, old contents included: an empty builder with "x"
        // and "1" declares "x1".
        return context.`var`(varName)
    }
    @JvmStatic
    fun logHmsInfo(prefix: String?, value: Int, msg: String?) {
        HMSLog.i(msg, prefix + value)
    }
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun writeStringField(list: LazyStringList, index: Int, output: CodedOutputStream, fieldNumber: Int, idx: Int, tagVal: Int): Int {
        val str = list.getRaw(index)
        GeneratedMessageV3.writeString(output, fieldNumber, str)
        // The return value is idx + tagVal regardless of how many bytes were written.
        return idx + tagVal
    }
    @JvmStatic
    fun errorResult(message: String?): ReactiveSource<Any?> = ReactiveSource.error(java.lang.IllegalArgumentException(message))
    @JvmStatic
    fun messageDescriptorType(index: Int): Any? {
        val desc = Messages.getDescriptor()
        // An index outside the message type list throws IndexOutOfBoundsException.
        val message = desc.getMessageTypes().get(index)
        return message
    }
    @JvmStatic
    fun descriptorMessageType(index: Int): Any? {
        val desc = DescriptorProtos.getDescriptor()
        val message = desc.getMessageTypes().get(index)
        return message
    }
    @JvmStatic
    fun addEmvTag(id: Int, name: String?, length: Int, format: com.newland.lakala.mtype.module.common.emv.EmvTagValueType?, list: MutableList<Any>) {
        val element = com.newland.lakala.mtypex.module.common.emv.EmvTag(id, name, length, format)
        list.add(element)
    }
    @JvmStatic
    fun buildConcatMarker(first: String?, marker: SimpleTypeMarker?, second: String?): StringBuilder {
        val obj1 = java.lang.StringBuilder().append(first)
        val obj2 = obj1.append(marker)
        val obj3 = obj2.append(second)
        return obj3
    }
    @JvmStatic
    fun addEmvTagCompat(id: Int, name: String?, length: Int, format: com.newland.mtype.module.common.emv.EmvTagValueType?, list: MutableList<Any>) {
        val element = com.newland.mtypex.c.a.a.b_2(id, name, length, format)
        list.add(element)
    }
    @JvmStatic
    fun logDebugError(e: Exception, builder: StringBuilder, tag: String?) {
        val message = e.message
        builder.append(message)
        val msg = builder.toString()
        DebugLogger.e(tag, msg)
    }
    @JvmStatic
    fun computeStringSize(stringList: LazyStringList, index: Int, tag: Int): Int {
        val raw = stringList.getRaw(index)
        // The string's encoded size without a tag, plus tag.
        val result = com.google.protobuf.GeneratedMessageV3.computeStringSizeNoTag(raw) + tag
        return result
    }
    @JvmStatic
    fun appendExceptionLabel(receiver: RecyclerView, builder: StringBuilder): String {
        val label = receiver.exceptionLabel()
        builder.append(label)
        return builder.toString()
    }
    @JvmStatic
    fun logWarning(e: Exception, builder: StringBuilder, logger: LCLogger) {
        val message = e.message
        builder.append(message)
        val msg = builder.toString()
        logger.w(msg)
    }
    @JvmStatic
    fun logPushError(e: Exception, builder: StringBuilder, tag: String?) {
        builder.append(e.message)
        p.a(tag, builder.toString())
    }
    /**
     * A null identifier yields "null" followed by suffix.
     */
    @JvmStatic
    fun concatIdentifier(identifier: org.bouncycastle.asn1.DERObjectIdentifier?, suffix: String?): String = identifier.toString() + suffix
}