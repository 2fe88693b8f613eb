/*
 * Static helpers that each do one small step: joining text with + or with StringBuilder and
 * StringBuffer appends, putting entries into maps and lists, small integer sums, passing one
 * element of an unsigned array or CharSequence to a function, and a few Android view, LiveData,
 * fastjson and Bouncy Castle calls. The object has no fields, so calls share no state and need no
 * order. The only shared state is the builder, map, provider or view the caller passes in, which
 * many methods change and then read back with toString. Every method is @JvmStatic, so Java calls
 * each one as a plain static method.
 */
package app.common.presenter

import android.net.Uri
import android.os.Handler
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.task.ShowDialogTask
import app.wheel.adapter.RangeWheelAdapter
import com.alibaba.fastjson.asm.MethodWriter
import com.fenvetix.appcomponent.wheelview.view.WheelView
import kotlin.jvm.internal.Intrinsics
import f.l.camera.ImageUtils2

object StringUtil2 {
    /**
     * The + operator turns a null String into "null" and an Int into decimal digits, so ("a", 1,
     * null, 2) gives "a1null2".
     */
    @JvmStatic
    fun concatStringIntStringInt(s: String?, value: Int, s1: String?, value1: Int) = s + value + s1 + value1
    /**
     * Pops the canvas save stack back to saveCount, undoing the clip and matrix changes made since
     * that save.
     */
    @JvmStatic
    fun restoreCanvas(marker: Int, canvas: android.graphics.Canvas, saveCount: Int, endMarker: Int) {
        canvas.restoreToCount(saveCount)
    }
    /**
     * Sets text, then tag, then visibility; visibility takes View.VISIBLE, INVISIBLE or GONE.
     */
    @JvmStatic
    fun setTextAndTag(view: TextView, text: String?, tag: String?, visibility: Int) {
        view.setText(text)
        view.setTag(tag)
        view.setVisibility(visibility)
    }
    /**
     * Each name string appears only in the exception message. checkNotNullParameter throws when
     * its value is null, and the iterable is checked before the function, so the !! after the
     * checks cannot fail.
     */
    @JvmStatic
    fun iteratorOf(iterable: Iterable<*>?, iterableName: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
        Intrinsics.checkNotNullParameter(iterable, iterableName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return iterable!!.iterator()
    }
    /**
     * Same null checks as iteratorOf, in the same order, and then the character count of the
     * sequence.
     */
    @JvmStatic
    fun charSequenceLength(sequence: CharSequence?, sequenceName: String, function: Function1<*, *>?, functionName: String): Int {
        Intrinsics.checkNotNullParameter(sequence, sequenceName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return sequence!!.length
    }
    /**
     * Same null checks as iteratorOf; the sequence's own iterator is returned unchanged.
     */
    @JvmStatic
    fun sequenceIterator(seq: kotlin.sequences.Sequence<*>?, seqName: String, function: Function1<*, *>?, functionName: String): Iterator<*> {
        Intrinsics.checkNotNullParameter(seq, seqName)
        Intrinsics.checkNotNullParameter(function, functionName)
        return seq!!.iterator()
    }
    /**
     * Compiles the pattern on every call and needs the whole source to match, not a substring, so
     * ("\\d+", "12a") is false. A malformed regex throws PatternSyntaxException.
     */
    @JvmStatic
    fun matchesRegex(regex: String, source: String): Boolean {
        return java.util.regex.Pattern.compile(regex).matcher(source).matches()
    }
    /**
     * Appends to the caller's builder and keeps its earlier content; on an empty builder ("a",
     * null) returns "anull".
     */
    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }
    /**
     * If key1 equals key2, the second put replaces the first and the map holds one entry with
     * value2. HashMap also accepts null keys.
     */
    @JvmStatic
    fun createPairMap(key1: String?, value1: String?, key2: String?, value2: String?): java.util.HashMap<String?, String?> {
        val map = hashMapOf<String?, String?>()
        map[key1] = value1
        map[key2] = value2
        return map
    }
    @JvmStatic
    fun buildMessage(s: String?, obj: Any?) {
        val result = s + obj
    }
    /**
     * size() is the element count of the sequence, appended as decimal text.
     */
    @JvmStatic
    fun appendSequenceSize(seq: org.bouncycastle.asn1.ASN1Sequence, builder: StringBuilder): String {
        val size = seq.size()
        builder.append(size)
        return builder.toString()
    }
    /**
     * message can be null, and appending a null String adds the text "null".
     */
    @JvmStatic
    fun appendExceptionMessage(e: java.lang.Exception, builder: StringBuilder): String {
        val message = e.message
        builder.append(message)
        return builder.toString()
    }
    /**
     * getName gives the binary name, for example "java.util.HashMap", with $ between outer and
     * nested class names.
     */
    @JvmStatic
    fun appendClassNameOfClass(clz: Class<*>, builder: StringBuilder): String {
        val clazzName = clz.getName()
        builder.append(clazzName)
        return builder.toString()
    }
    /**
     * The provider key is everything in the builder after the OID's text is appended, so any
     * prefix already in the builder becomes part of the key. A null oid appends "null".
     */
    @JvmStatic
    fun putOidProvider(builder: StringBuilder, oid: org.bouncycastle.asn1.ASN1ObjectIdentifier?, provider: org.bouncycastle.jce.provider.BouncyCastleProvider, value: String?) {
        builder.append(oid)
        provider.put(builder.toString(), value)
    }
    /**
     * Uses the runtime class, so a subclass instance yields the subclass name.
     */
    @JvmStatic
    fun appendParamClassName(params: org.bouncycastle.crypto.CipherParameters, builder: StringBuilder): String {
        val clazzName = params.javaClass.name
        builder.append(clazzName)
        return builder.toString()
    }
    /**
     * On an empty builder, ("ab", 'c', 'd') returns "abcd".
     */
    @JvmStatic
    fun appendTwoChars(builder: StringBuilder, value: String?, first: Char, second: Char): String {
        builder.append(value)
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }
    /**
     * Gives false when nothing exists at path; a relative path resolves against the process
     * working directory.
     */
    @JvmStatic
    fun fileExists(path: String): Boolean = java.io.File(path).exists()
    @JvmStatic
    fun concatStringInt(value: String?, second: Int): String {
        return value + second
    }
    @JvmStatic
    fun createSingleMap(key: String?, value: String?): java.util.HashMap<String?, String?> {
        val map = hashMapOf<String?, String?>()
        map[key] = value
        return map
    }
    /**
     * Runtime class name first, then the suffix: a String obj with suffix ":" gives
     * "java.lang.String:".
     */
    @JvmStatic
    fun appendClassNameWith(obj: Any, builder: StringBuilder, suffix: String?): String {
        val clazzName = obj.javaClass.name
        builder.append(clazzName)
        builder.append(suffix)
        return builder.toString()
    }
    /**
     * Unlike appendExceptionMessage, toString adds the class name, as in "java.io.IOException:
     * msg", or the class name alone when there is no message.
     */
    @JvmStatic
    fun appendExceptionString(e: java.lang.Exception, builder: StringBuilder): String {
        val message = e.toString()
        builder.append(message)
        return builder.toString()
    }
    /**
     * For a positive modulo the result lies in 0 until modulo, so ("hello", 3) appends "2". A
     * modulo of 0 throws ArithmeticException. Nothing is returned; the caller reads the builder.
     */
    @JvmStatic
    fun appendLengthMod(s: String, modulo: Int, builder: StringBuilder) {
        val result = s.length % modulo
        builder.append(result)
    }
    /**
     * Hashtable rejects null keys and values; here both are non-null, and the value is boxed to
     * Integer.
     */
    @JvmStatic
    fun putIntegerEntry(value: Int, map: java.util.Hashtable<String, Int>, key: String) {
        map.put(key, value)
    }
    @JvmStatic
    fun newStringBuilderStr(s: String?): StringBuilder = java.lang.StringBuilder().append(s)
    /**
     * Builds a new RangeWheelAdapter over start and end on every call and replaces the wheel's
     * current adapter.
     */
    @JvmStatic
    fun setWheelAdapter(start: Int, end: Int, wheel: WheelView) {
        val adapter1 = RangeWheelAdapter(start, end)
        wheel.setAdapter(adapter1)
    }

    /**
     * Same steps as appendTwoStrings, on a StringBuffer.
     */
    @JvmStatic
    fun appendTwo(builder: java.lang.StringBuffer, first: String?, second: String?): String {
        builder.append(first)
        builder.append(second)
        return builder.toString()
    }

    @JvmStatic
    fun newStringBuilderChar(c: Char): StringBuilder = java.lang.StringBuilder().append(c)
    /**
     * Returns nothing; the four values stay in the caller's builder.
     */
    @JvmStatic
    fun appendFourStrings(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    @JvmStatic
    fun concatStrings(first: String?, second: String?): String {
        return java.lang.StringBuffer().append(first).append(second).toString()
    }
    /**
     * ("w", 3, "px") gives "w3px".
     */
    @JvmStatic
    fun concatStringIntString(s: String?, value: Int, s1: String?) = s + value + s1
    /**
     * LiveData.setValue must run on the main thread, or it throws IllegalStateException.
     */
    @JvmStatic
    fun newLiveData(value: String?): androidx.lifecycle.MutableLiveData<String?> {
        val tip = androidx.lifecycle.MutableLiveData<String?>()
        tip.setValue(value)
        return tip
    }
    /**
     * The lexer index is beginIndex + a + b, and the Int sum wraps on overflow.
     */
    @JvmStatic
    fun charAtLexer(beginIndex: Int, a: Int, b: Int, lexer: com.alibaba.fastjson.parser.JSONLexerBase): Char {
        return lexer.charAt(beginIndex + a + b)
    }
    /**
     * Prints the builder's whole content, including anything appended earlier, followed by a line
     * separator.
     */
    @JvmStatic
    fun printlnBuilder(builder: StringBuilder, prefix: String?, out: java.io.PrintStream) {
        builder.append(prefix)
        val result = builder.toString()
        out.println(result)
    }
    /**
     * Replaces any list already stored under key and returns the new empty list, so the caller
     * fills it in place.
     */
    @JvmStatic
    fun putNewListInMap(target: MutableMap<Any?, MutableList<Any?>>, key: Any?): java.util.ArrayList<Any?> {
        val item = java.util.ArrayList<Any?>()
        target.put(key, item)
        return item
    }
    /**
     * toUInt keeps the bits, so value -1 becomes 4294967295u and adding it subtracts 1, wrapping
     * modulo 2^32.
     */
    @JvmStatic
    fun addUInt(ui: UInt, value: Int): UInt = ui.plus(value.toUInt())
    /**
     * An index outside the array throws ArrayIndexOutOfBoundsException before operation runs.
     */
    @JvmStatic
    fun invokeULong(array: ULongArray, index: Int, operation: Function1<kotlin.ULong, Any?>): Any? {
        return operation.invoke(array.get(index))
    }
    /**
     * (a - b) * t + base: a=10, b=4, t=0.5, base=1 gives 4.0.
     */
    @JvmStatic
    fun lerpFloat(a: Float, b: Float, t: Float, base: Float): Float {
        return (a - b) * t + base
    }
    /**
     * Same index rule as invokeULong; the UByte is passed to operation unconverted.
     */
    @JvmStatic
    fun invokeUByte(array: UByteArray, index: Int, operation: Function1<UByte, Any?>): Any? {
        return operation.invoke(array.get(index))
    }
    /**
     * (null, 2) returns 6, because "null" has four characters.
     */
    @JvmStatic
    fun stringLengthPlus(value: String?, second: Int): Int {
        // String.valueOf semantics: null counts as "null"
        return value.toString().length + second
    }
    /**
     * The predicate it <= ' ' strips leading and trailing characters up to U+0020, which covers
     * spaces and control characters but not other Unicode whitespace.
     */
    @JvmStatic
    fun getTrimmedText(editText: EditText): String = editText.getText().toString().trim { it <= ' ' }
    /**
     * Returns the builder rather than a String, so the caller can keep appending.
     */
    @JvmStatic
    fun buildConcatThree(first: String?, second: String?, third: String?): StringBuilder {
        return java.lang.StringBuilder().append(first).append(second).append(third)
    }
    /**
     * Same index rule as invokeULong.
     */
    @JvmStatic
    fun invokeUInt(array: UIntArray, index: Int, operation: Function1<UInt, Any?>): Any? {
        return operation.invoke(array.get(index))
    }
    /**
     * A null uri adds "null"; otherwise the Uri's toString text is added.
     */
    @JvmStatic
    fun concatStringUri(input: String?, uri: Uri?): String = input + uri
    /**
     * initial sets only the builder's starting capacity, not its content; a negative value throws
     * NegativeArraySizeException.
     */
    @JvmStatic
    fun buildSized(initial: Int, prefix: String?, second: Int): String {
        return java.lang.StringBuilder(initial).append(prefix).append(second).toString()
    }
    @JvmStatic
    fun newStringBuffer(value: String?): java.lang.StringBuffer = java.lang.StringBuffer().append(value)
    /**
     * An index outside the sequence throws before operation runs, for a String a
     * StringIndexOutOfBoundsException.
     */
    @JvmStatic
    fun invokeCharAt(array: CharSequence, index: Int, operation: Function1<Char, Any?>): Any? {
        return operation.invoke(array.get(index))
    }
    /**
     * (2, 3, 4, 5) gives (6 + 4) * 5 = 50; Int overflow wraps.
     */
    @JvmStatic
    fun calcProductSum(a: Int, b: Int, c: Int, d: Int): Int {
        return ((a * b) + c) * d
    }
    @JvmStatic
    fun buildConcat(first: String?, second: String?): StringBuilder {
        return java.lang.StringBuilder().append(first).append(second)
    }
    /**
     * The new error gets the ClassNotFoundException as its cause. initCause returns the same error
     * object, and because a new error has no cause yet, it does not throw here.
     */
    @JvmStatic
    fun noClassDefError(cause: ClassNotFoundException?): Throwable {
        val err = NoClassDefFoundError()
        return err.initCause(cause)
    }
    /**
     * Class.toString adds "class " or "interface " before the name; a null clz adds "null".
     */
    @JvmStatic
    fun concatClass(prefix: String?, clz: Class<*>?): String = prefix + clz
    /**
     * Sets the three settings on the caller's config object, in this order.
     */
    @JvmStatic
    fun configureStatistics(config: com.fenvetix.advsdk.bean.StatisticsConfig, firstMode: Boolean, firstRandom: Boolean, interval: Int) {
        config.setFirstMode(firstMode)
        config.setFirstRandom(firstRandom)
        config.setInterval(interval)
    }
    /**
     * Each value comes before its key in the argument list; a repeated key keeps the value put
     * last.
     */
    @JvmStatic
    fun putFourEntries(value1: Int, map: java.util.HashMap<String?, Int>, key1: String?, value2: Int, key2: String?, value3: Int, key3: String?, value4: Int, key4: String?) {
        map.put(key1, value1)
        map.put(key2, value2)
        map.put(key3, value3)
        map.put(key4, value4)
    }
    @JvmStatic
    fun concatFragment(prefix: String?, fragment: androidx.fragment.app.Fragment?, suffix: String?): String {
        return prefix + fragment + suffix
    }
    /**
     * Formats the current time in the formatter's time zone. SimpleDateFormat is not thread-safe,
     * so a shared instance needs outside locking.
     */
    @JvmStatic
    fun formatNow(format: java.text.SimpleDateFormat): String {
        val now = java.util.Date()
        return format.format(now)
    }
    @JvmStatic
    fun concatObject(input: String?, value: Any?): String = input + value
    /**
     * Int overflow wraps silently.
     */
    @JvmStatic
    fun addFourInts(a: Int, b: Int, c: Int, d: Int): Int {
        return a + b + c + d
    }
    @JvmStatic
    fun concatFour(input: String?, a: String?, b: String?, c: String?): String = input + a + b + c
    @JvmStatic
    fun concatPair(left: String?, value: String?): String {
        return left + value
    }
    /**
     * Same index rule as invokeULong.
     */
    @JvmStatic
    fun invokeUShort(array: kotlin.UShortArray, index: Int, operation: Function1<UShort, Any?>): Any? {
        return operation.invoke(array.get(index))
    }
    /**
     * A JSONObject adds its compact JSON text; a null one adds "null".
     */
    @JvmStatic
    fun concatJson(left: String?, value: org.json.JSONObject?): String {
        return left + value
    }
    /**
     * Same index sum as charAtLexer, read through the scanner.
     */
    @JvmStatic
    fun charAtScanner(beginIndex: Int, a: Int, b: Int, scanner: com.alibaba.fastjson.parser.JSONScanner): Char {
        return scanner.charAt(beginIndex + a + b)
    }
    @JvmStatic
    fun appendStringChar(builder: StringBuilder, value: String?, second: Char): String {
        builder.append(value)
        builder.append(second)
        return builder.toString()
    }
    /**
     * "a".hashCode() is 97, so ("a", 3, 2) gives (97 + 3) * 2 = 200; the Int arithmetic wraps on
     * overflow.
     */
    @JvmStatic
    fun hashTimes(s: String, offset: Int, scale: Int): Int {
        val hash = s.hashCode()
        return (hash + offset) * scale
    }
    @JvmStatic
    fun appendThreeStrings(builder: StringBuilder, first: String?, second: String?, third: String?): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }
    /**
     * On a LinkedHashMap, replacing an existing key keeps that key's first insertion position.
     */
    @JvmStatic
    fun putNewList(map: java.util.LinkedHashMap<Any?, java.util.ArrayList<Any?>>, key: Any?): java.util.ArrayList<Any?> {
        val item = java.util.ArrayList<Any?>()
        map.put(key, item)
        return item
    }
    @JvmStatic
    fun appendStringCharString(builder: StringBuilder, value: String?, second: Char, third: String?) {
        builder.append(value)
        builder.append(second)
        builder.append(third)
    }
    @JvmStatic
    fun appendIntChar(builder: StringBuilder, prefix: Int, second: Char): String {
        builder.append(prefix)
        builder.append(second)
        return builder.toString()
    }
    @JvmStatic
    fun appendIntString(builder: StringBuilder, prefix: Int, second: String?): String {
        builder.append(prefix)
        builder.append(second)
        return builder.toString()
    }
    /**
     * Lowercase, with no leading zeros: 255 gives "ff", and a negative input shows its two's
     * complement, so -1 gives "ffffffff".
     */
    @JvmStatic
    fun appendHex(input: Int, builder: StringBuilder): String {
        val value1 = java.lang.Integer.toHexString(input)
        builder.append(value1)
        return builder.toString()
    }
    /**
     * Integer division truncates before d is added: (7, 3, 2, 1) gives 21 / 2 = 10, plus 1 = 11. A
     * c of 0 throws ArithmeticException.
     */
    @JvmStatic
    fun mulDivAdd(a: Int, b: Int, c: Int, d: Int): Int {
        return a * b / c + d
    }
    /**
     * Emits the instruction on the writer, then returns a new empty StringBuilder with no link to
     * it.
     */
    @JvmStatic
    fun visitMethodInsnBuilder(writer: MethodWriter, opcode: Int, owner: String?, name: String?, desc: String?): StringBuilder {
        writer.visitMethodInsn(opcode, owner, name, desc)
        return StringBuilder()
    }
    /**
     * Appends Class.toString, for example "class java.lang.String", where appendClassName appends
     * only "java.lang.String".
     */
    @JvmStatic
    fun appendClass(obj: Any, builder: StringBuilder): String {
        builder.append(obj.javaClass)
        return builder.toString()
    }
    @JvmStatic
    fun appendClassName(obj: Any, builder: StringBuilder): String {
        builder.append(obj.javaClass.name)
        return builder.toString()
    }
    @JvmStatic
    fun concatStringLong(s: String?, value: Long): String = s + value
    /**
     * IOException.toString includes the class name before the message.
     */
    @JvmStatic
    fun concatIOException(s: String?, e: java.io.IOException?): String = s + e
    @JvmStatic
    fun concatThree(first: String?, second: String?, third: String?): String = first + second + third
    /**
     * Appends the tag number in decimal.
     */
    @JvmStatic
    fun appendTagNo(taggedObject: org.bouncycastle.asn1.ASN1TaggedObject, builder: StringBuilder): String {
        builder.append(taggedObject.tagNo)
        return builder.toString()
    }
    @JvmStatic
    fun buildConcatIntString(first: String?, value: Int, second: String?): StringBuilder =
            java.lang.StringBuilder().append(first).append(value).append(second)
    @JvmStatic
    fun buildConcatIntStringInt(first: String?, value: Int, second: String?, value1: Int, third: String?): StringBuilder =
            java.lang.StringBuilder().append(first).append(value).append(second).append(value1).append(third)
    /**
     * first becomes the builder's starting content and must not be null.
     */
    @JvmStatic
    fun buildFrom(first: String, second: String?): StringBuilder = java.lang.StringBuilder(first).append(second)
    @JvmStatic
    fun buildConcatFive(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
            java.lang.StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth)
    @JvmStatic
    fun buildSizedThree(initial: Int, first: String?, second: String?, third: String?): String =
            java.lang.StringBuilder(initial).append(first).append(second).append(third).toString()
    /**
     * Stores both pairs in the provider, in order, and returns a new empty builder unrelated to
     * it.
     */
    @JvmStatic
    fun putTwoProviderEntries(provider: org.bouncycastle.jce.provider.BouncyCastleProvider, key1: String?, value1: String?, key2: String?, value2: String?): StringBuilder {
        provider.put(key1, value1)
        provider.put(key2, value2)
        return StringBuilder()
    }
    /**
     * Posts the show as a task rather than running it now, so the dialog opens on the handler's
     * thread in a later pass of its loop.
     */
    @JvmStatic
    fun postDialogShow(dialog: com.common.ui.dialog.AlertDialog?, fm: FragmentManager?, handler: Handler) {
        val action = ShowDialogTask(dialog, fm)
        handler.post(action)
    }
    /**
     * Looks up a resource id from the two strings and stores it under key; the HashMap accepts
     * null keys and values.
     */
    @JvmStatic
    fun putLocalizedEntry(s: String?, s1: String?, map: java.util.HashMap<Int?, Int?>, key: Int?) {
        val resId = ImageUtils2.getResourceId(s, s1)
        map.put(key, resId)
    }
}
