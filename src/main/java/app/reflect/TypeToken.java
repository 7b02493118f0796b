/*
 * Captures a generic type as a value. A subclass such as new TypeToken<List<String>>(){} lets the
 * no-argument constructor read the type argument, while the other constructor takes a Type
 * directly. Both constructors canonicalize the type, derive its raw class and cache its hash.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T>
{
	public final int hash;

	public final Type type;

	public final Class<? super T> rawType;

	public TypeToken()
	{
		final Type superClass = getClass().getGenericSuperclass();

		// A direct new TypeToken() has a plain Class as its superclass, so there is no type
		// argument to read and the constructor throws.
		if(superClass instanceof Class)
		{
			throw new RuntimeException("Missing type parameter.");
		}

		type = $Gson$Types.canonicalize(((ParameterizedType) superClass).getActualTypeArguments()[0]);
		rawType = (Class) $Gson$Types.getRawType(type);
		hash = type.hashCode();
	}

	@SuppressWarnings("unchecked")
	public TypeToken(Type type1)
	{
		type = $Gson$Types.canonicalize(Objects.requireNonNull(type1));
		rawType = (Class) $Gson$Types.getRawType(type);
		hash = type.hashCode();
	}

	@Override
	public final boolean equals(Object object)
	{
		return object instanceof TypeToken && $Gson$Types.equals(type, ((TypeToken) object).type);
	}

	@Override
	public final int hashCode()
	{
		return hash;
	}

	@Override
	public final String toString()
	{
		return $Gson$Types.typeToString(type);
	}
}
