/*
 * Tags narrative text as paragraphs, numbered sentences and dialogue, appending to the inherited
 * texto1 and returning it. Punctuation is first rewritten into temporary markers so that splitting
 * each paragraph on periods yields one field per sentence or speech, and the markers are turned
 * back at the end. check picks the layout: 3 numbers every paragraph, 1 makes the first paragraph
 * an H1 heading, 2 makes the first two H1 and H2.
 */
package MisaRio;

public class Narrativo extends GUI {
	private static final long serialVersionUID = 1L;

	public String etiquetarnarrativo(String texto, int check){
int i=0, j=0,num_parrafo=0, num_frase=1,num_dialogo=1;
String Carro=System.getProperty("line.separator");

            // A period after ?, ! and : makes them end a field when paragraphs are split on
            // periods; the final replacements remove these periods.
            texto=texto.replaceAll("\\?","?.");
			texto=texto.replaceAll("\\!","!.");
			texto=texto.replaceAll("\\:",":.");
			// Ellipses become ",,," so they do not split: "Pues... no." stays one field "Pues,,,
			// no", is tagged "Pues,,, no." and restored to "Pues... no.".
			texto=texto.replaceAll("\\.\\.\\.",",,,");
			texto=texto.replaceAll("\\„","\"");
			texto=texto.replaceAll("\\”","\"");
			texto=texto.replaceAll("\\—","-");
			texto=texto.replaceAll("\"\\,","\".,");			
		    texto=texto.replaceAll("\\?\\.\"","?\".");
		    texto=texto.replaceAll("\\!\\.\"","!\".");		    
            texto=texto.replaceAll("-\\.", ".-");
            // Puts a "$." marker beside spaced dashes so the dash starts a new field; the leftover
            // "$." and "-$" are deleted at the end.
            texto=texto.replaceAll(" -", " -\\$\\.");
		    texto=texto.replaceAll("- ", "\\$\\.- ");
		    texto=texto.replaceAll("-\\,","\\$\\.-\\,");
		    texto=texto.replaceAll("-\\:\\.","\\$.-:");
		    // Collapses doubled periods that the insertions above can produce.
		    texto=texto.replaceAll("\\.\\.",".");
	// A run of newlines counts as one break, so blank lines do not make empty paragraphs.
	String parrafos [] = texto.split("\\n+");
	
    if (check ==3){	    
       for (i=0;i<parrafos.length ; i ++){
			num_parrafo=i+1;				
    		// A comma before an opening quote gets a period so the quotation starts its own field;
    		// the final ",." replacement takes it out.
    		parrafos[i]=parrafos[i].replaceAll("\\, \"","\\,. \"");	
      		// split drops trailing empty strings, so "Hola." yields the single field "Hola",
      		// tagged "Hola.".
      		String campos1[] = parrafos[i].split("\\.");
      		texto1=texto1+"<p n=\""+num_parrafo+"\">";
            for (j=0; j<campos1.length; j++){
            	// In this mode a field opening with a dash, a quote or a space and quote is
            	// dialogue, wrapped in <q> with its own counter and given no period.
            	if (campos1[j].startsWith("-") | campos1[j].startsWith("\"") | campos1[j].startsWith(" \"") ){ 
	              	texto1=texto1+"<s n=\""+num_frase+"\">"+"<q n=\""+num_dialogo+"\">"+campos1[j]+"</q>"+"</s>";
	              	num_dialogo++;
              	}
              	else{
	          		texto1=texto1+"<s n=\""+num_frase+"\">"+campos1[j]+".</s>";	          	
              	}
      	 	// Neither counter resets per paragraph, so numbering runs through the whole text.
      	 	num_frase++;
      		}    
      	texto1=texto1+"</p>"+Carro;
     	}
	}
										
	if (check ==1){
	// In mode 1 the first paragraph becomes the heading, the rest are numbered from 2 in their tag
	// names, and only dash-led fields count as dialogue.
	texto1=texto1+"<p1><H1>"+parrafos[0]+"</H1></p1>"+Carro;
		for (i=1;i<parrafos.length ; i ++){
			num_parrafo=i+1;							
	    	parrafos[i]=parrafos[i].replaceAll("\\, \"","\\,. \"");	    		  		
      		String campos1[] = parrafos[i].split("\\.");      		
      		texto1=texto1+"<p"+num_parrafo+">";
            for (j=0; j<campos1.length; j++){    
              if (campos1[j].startsWith("-")){ 
              	texto1=texto1+"<s n=\""+num_frase+"\">"+"<q n=\""+num_dialogo+"\">"+campos1[j]+"</q>"+"</s>";
              	num_dialogo++;
              	}
              else{
	          texto1=texto1+"<s n=\""+num_frase+"\">"+campos1[j]+".</s>";	          	
              }
      		 num_frase++;
      		}    
      texto1=texto1+"</p"+num_parrafo+">"+Carro;
      }
	}
	
	if (check ==2){
	texto1=texto1+"<p1><H1>"+parrafos[0]+"</H1></p1>"+Carro;
	// The second heading is written only if a second paragraph exists; body paragraphs then start
	// at 3.
	if(parrafos.length>1) texto1=texto1+"<p2><H2>"+parrafos[1]+"</H2></p2>"+Carro;
	  	for (i=2;i<parrafos.length ; i ++){
	  		num_parrafo=i+1;
	  		
	    	parrafos[i]=parrafos[i].replaceAll("\\, \"","\\,. \"");
	    		  		
      		String campos1[] = parrafos[i].split("\\.");      		
      		texto1=texto1+"<p"+num_parrafo+">";
            for (j=0; j<campos1.length; j++){       
              if (campos1[j].startsWith("-")){ //los "—" ya son "-"
              	texto1=texto1+"<s n=\""+num_frase+"\">"+"<q n=\""+num_dialogo+"\">"+campos1[j]+"</q>"+"</s>";
              		num_dialogo++;
              	}
              else{
	          texto1=texto1+"<s n=\""+num_frase+"\">"+campos1[j]+".</s>";          	
                	}	
      	 num_frase++;
      		}    
      texto1=texto1+"</p"+num_parrafo+">"+Carro;
      }
	}

// "¿Vienes?" was marked "¿Vienes?.", split to field "¿Vienes?", tagged "¿Vienes?." and returns
// here to "¿Vienes?".
texto1=texto1.replaceAll("\\?\\.","?");
texto1=texto1.replaceAll("\\!\\.","!");
texto1=texto1.replaceAll("\\:\\.",":");
texto1=texto1.replaceAll(",,,","\\.\\.\\.");
texto1=texto1.replaceAll(",\\.",",");
texto1=texto1.replaceAll("\\$\\.","");
// Removes "$" markers whose period was consumed by the sentence split.
texto1=texto1.replaceAll("-\\$","-");

return(texto1);	
}//Fin etiquetarnarrativo()	
}//Fin Narrativo
