/*
 * Script function value holding parameter names, body expressions and the scope it was created in.
 * A call creates a child of that captured scope and binds each parameter to the argument at the
 * same position, or to UNDEFINED once the arguments run out. It then evaluates the body
 * expressions in order until one yields a ReturnValue.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LambdaFunction extends NamedValue {
    public final ArrayList<String> variableNames;
    public final ArrayList<ScriptValue> resultExprs;
    public Scope scope;

    @Override
    public final ScriptValue evaluate(Scope scope, List list) {
        Scope child = this.scope.createChild();
        ScriptValue result;
        // Arguments beyond the parameter count are never evaluated. With params (a, b) and one
        // argument, b becomes UNDEFINED.
        for (int i = 0; i < variableNames.size(); i++) {
            if (i < list.size()) {
                // Arguments are evaluated in the caller's scope, so argument expressions see the
                // caller's bindings, not the new parameters.
                child.assign(variableNames.get(i), scope.evaluate((ScriptValue) list.get(i)));
            } else {
                child.assign(variableNames.get(i), ScriptValue.UNDEFINED);
            }
        }
        for (ScriptValue statement : resultExprs) {
            result = child.evaluate(statement);
            if (result instanceof DeferredValue) {
                // a deferred result is resolved in the child scope
                result = child.evaluate(result);
            }
            if (result instanceof ReturnValue) {
                return ((ReturnValue) result).value;
            }
        }
        // A body that yields no ReturnValue gives UNDEFINED, not the value of its last expression.
        return ScriptValue.UNDEFINED;
    }

    public LambdaFunction(LambdaFunction lambdaFunction) {
        super(lambdaFunction.name);
        // Both lists are copied, so later changes to one function's lists leave the other's alone;
        // the captured scope is shared.
        this.variableNames = new ArrayList(lambdaFunction.variableNames.size());
        this.variableNames.addAll(lambdaFunction.variableNames);
        this.resultExprs = new ArrayList(lambdaFunction.resultExprs.size());
        this.resultExprs.addAll(lambdaFunction.resultExprs);
        this.scope = lambdaFunction.scope;
    }

    @Override 
    public final ScriptValue copy() {
        return new LambdaFunction(this);
    }

    public LambdaFunction(String name, List<ScriptValue> params, List<ScriptValue> body, Scope scope) {
        super(name);
        this.variableNames = new ArrayList();
        this.scope = scope;
        if (!params.isEmpty()) {
            Iterator<ScriptValue> iterator = params.iterator();
            while (iterator.hasNext()) {
                // Each parameter is stored by its string form.
                this.variableNames.add(iterator.next().asString());
            }
        }
        this.resultExprs = new ArrayList(body);
    }
}
