/*
 * Builds values of T by calling one constructor reflectively with generated arguments. provide()
 * must run before configure() or generate(), because it fills the per-parameter generator list
 * that both index in parameter order. configure() then hands each parameter's own annotated type
 * to its generator, and generate() draws one argument per parameter before invoking the
 * constructor.
 */
package com.pholser.junit.quickcheck.generator;

import com.pholser.junit.quickcheck.internal.Reflection;
import com.pholser.junit.quickcheck.random.SourceOfRandomness;

import java.lang.reflect.AnnotatedType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Parameter;
import java.util.ArrayList;
import java.util.List;

/**
 * Generates instances of a type by passing in generated values to one of its
 * constructors.
 *
 * @param <T> type to be generated
 */
public class Ctor<T> extends Generator<T> {
    /**
     * Index i holds the generator for parameters[i].
     */
    private final List<Generator<?>> parameterGenerators = new ArrayList<>();

    private final Constructor<T> ctor;
    private final Parameter[] parameters;

    public Ctor(Constructor<T> ctor) {
        super(ctor.getDeclaringClass());

        this.ctor = ctor;
        this.parameters = ctor.getParameters();
    }

    public Ctor(Class<T> type) {
        this(Reflection.singleAccessibleConstructor(type));
    }

    @Override public T generate(
        SourceOfRandomness random,
        GenerationStatus status) {

        return Reflection.instantiate(ctor, arguments(random, status));
    }

    @Override public void provide(Generators provided) {
        super.provide(provided);

        // Clearing keeps a repeated provide() from appending a second set and shifting generators
        // away from their parameters.
        parameterGenerators.clear();
        for (Parameter parameter : parameters)
            parameterGenerators.add(gen().parameter(parameter));
    }

    @Override public void configure(AnnotatedType type) {
        super.configure(type);

        // With any parameters and provide() not yet called, get(0) throws
        // IndexOutOfBoundsException.
        for (int i = 0; i < parameters.length; ++i)
            parameterGenerators.get(i).configure(parameters[i].getAnnotatedType());
    }

    @Override public Ctor<T> copy() {
        // The copy shares the constructor but starts with an empty generator list, so it needs its
        // own provide().
        return new Ctor<>(ctor);
    }

    private Object[] arguments(SourceOfRandomness random, GenerationStatus status) {
        Object[] arguments = new Object[parameters.length];

        for (int i = 0; i < arguments.length; ++i)
            arguments[i] = parameterGenerators.get(i).generate(random, status);

        return arguments;
    }
}
