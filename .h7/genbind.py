#!/usr/bin/env python3
# usage: genbind.py pkg ClassName layout_name RootType id:Type[:fieldName] ...
# Types: simple names resolved by a table; writes src/main/java/<pkg>/<Class>.java and res/layout/<layout>.xml
import sys, os, re
FQ = {
 'View':'android.view.View','TextView':'android.widget.TextView','ImageView':'android.widget.ImageView',
 'Button':'android.widget.Button','FrameLayout':'android.widget.FrameLayout','LinearLayout':'android.widget.LinearLayout',
 'ConstraintLayout':'androidx.constraintlayout.widget.ConstraintLayout','RecyclerView':'androidx.recyclerview.widget.RecyclerView',
 'EditText':'android.widget.EditText','ProgressBar':'android.widget.ProgressBar','WebView':'android.webkit.WebView',
 'MaterialToolbar':'com.google.android.material.appbar.MaterialToolbar','Toolbar':'androidx.appcompat.widget.Toolbar',
 'SwitchCompat':'androidx.appcompat.widget.SwitchCompat','SwitchMaterial':'com.google.android.material.switchmaterial.SwitchMaterial',
 'TextInputEditText':'com.google.android.material.textfield.TextInputEditText','TextInputLayout':'com.google.android.material.textfield.TextInputLayout',
 'MaterialButton':'com.google.android.material.button.MaterialButton','ViewPager':'androidx.viewpager.widget.ViewPager',
 'CoordinatorLayout':'androidx.coordinatorlayout.widget.CoordinatorLayout','NestedScrollView':'androidx.core.widget.NestedScrollView',
 'ScrollView':'android.widget.ScrollView','ShimmerFrameLayout':'com.facebook.shimmer.ShimmerFrameLayout','CardView':'androidx.cardview.widget.CardView',
 'Space':'android.widget.Space','AppBarLayout':'com.google.android.material.appbar.AppBarLayout',
}
pkg, cls, layout, root = sys.argv[1:5]
views = []
for a in sys.argv[5:]:
    p = a.split(':')
    vid, typ = p[0], p[1]
    field = p[2] if len(p) > 2 else re.sub(r'_(\w)', lambda m: m.group(1).upper(), vid)
    include = None
    if typ.endswith('Binding'):
        include = typ
    views.append((vid, typ, field, include))
def fq(t):
    if '.' in t: return t
    return FQ[t]
imports = {'android.view.LayoutInflater','android.view.View','android.view.ViewGroup','androidx.annotation.NonNull','androidx.annotation.Nullable','androidx.viewbinding.ViewBinding','androidx.viewbinding.ViewBindings','java.lang.NullPointerException','java.lang.Override','java.lang.String', 'la.unum.design.R'}
imports.add(fq(root))
for vid, typ, field, inc in views:
    if not inc: imports.add(fq(typ))
    elif '.' in typ: imports.add(typ)
rs = root.split('.')[-1]
out = [f'package {pkg};', '']
out += [f'import {i};' for i in sorted(imports)]
out += ['', f'/** View binding for res/layout/{layout}.xml, in the form the Android Gradle plugin generates. */',
        f'public final class {cls} implements ViewBinding {{', '  @NonNull', f'  private final {rs} rootView;', '']
for vid, typ, field, inc in views:
    out += ['  @NonNull', f'  public final {typ.split(".")[-1]} {field};', '']
params = ', '.join([f'@NonNull {rs} rootView'] + [f'@NonNull {t.split(".")[-1]} {f}' for _, t, f, _ in views])
out += [f'  {"public" if os.environ.get("PUBLIC") else "private"} {cls}({params}) {{', '    this.rootView = rootView;']
out += [f'    this.{f} = {f};' for _, _, f, _ in views]
out += ['  }', '', '  @Override', '  @NonNull', f'  public {rs} getRoot() {{', '    return rootView;', '  }', '',
        '  @NonNull', f'  public static {cls} inflate(@NonNull LayoutInflater inflater) {{', '    return inflate(inflater, null, false);', '  }', '',
        '  @NonNull', f'  public static {cls} inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {{',
        f'    View root = inflater.inflate(R.layout.{layout}, parent, false);', '    if (attachToParent) {', '      parent.addView(root);', '    }', '    return bind(root);', '  }', '',
        '  @NonNull', f'  public static {cls} bind(@NonNull View rootView) {{', '    int id;', '    missingId: {']
for vid, typ, field, inc in views:
    out += [f'      id = R.id.{vid};']
    if inc:
        out += [f'      View {field}View = ViewBindings.findChildViewById(rootView, id);', f'      if ({field}View == null) {{', '        break missingId;', '      }', f'      {typ.split(".")[-1]} {field} = {typ.split(".")[-1]}.bind({field}View);', '']
    else:
        t = typ.split('.')[-1]
        out += [f'      {t} {field} = ViewBindings.findChildViewById(rootView, id);', f'      if ({field} == null) {{', '        break missingId;', '      }', '']
args = ', '.join([f'({rs}) rootView'] + [f for _, _, f, _ in views])
out += [f'      return new {cls}({args});', '    }', '    String missingId = rootView.getResources().getResourceName(id);',
        '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));', '  }', '}', '']
base = '/work/w7/src/main'
d = os.path.join(base, 'java', *pkg.split('.'))
os.makedirs(d, exist_ok=True)
open(os.path.join(d, cls + '.java'), 'w').write('\n'.join(out))
# layout
def tag(t): return fq(t) if not t in ('View','TextView','ImageView','Button','FrameLayout','LinearLayout','EditText','ProgressBar','WebView','ScrollView','Space') else t
x = ['<?xml version="1.0" encoding="utf-8"?>', f'<{tag(root)} xmlns:android="http://schemas.android.com/apk/res/android"', '    android:layout_width="match_parent"', '    android:layout_height="match_parent">', '']
for vid, typ, field, inc in views:
    if inc:
        x += ['    <include', f'        android:id="@+id/{vid}"', f'        layout="@layout/{inc_layout[inc]}"' if False else f'        layout="@layout/{os.environ.get("INC_"+vid, "INCLUDE")}"', '        android:layout_width="match_parent"', '        android:layout_height="wrap_content" />', '']
    else:
        x += [f'    <{tag(typ)}', f'        android:id="@+id/{vid}"', '        android:layout_width="wrap_content"', '        android:layout_height="wrap_content" />', '']
x += [f'</{tag(root)}>', '']
open(os.path.join(base, 'res', 'layout', layout + '.xml'), 'w').write('\n'.join(x))
print('wrote', cls, layout)
