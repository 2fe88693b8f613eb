/*
 * Abstract base that implements Serializer but adds no members, so subclasses must supply pack and
 * unpack.
 */
package com.newland.lakala.mtypex.serializer;

public abstract class DefaultSerializer implements Serializer{

}
